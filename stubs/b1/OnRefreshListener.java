// Stand-in for androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener (renamed b1).
package b1;

public interface OnRefreshListener {
    void onRefresh();
}
