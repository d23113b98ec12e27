// Stand-in for AppCompatSpinner's DropdownPopup (renamed): the spinner N, the adapter K, and dismiss.
package androidx.appcompat.widget;

import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.Spinner;

public class t0_2 extends PopupWindow {
    public final Spinner N;
    public ListAdapter K;

    public t0_2(Spinner spinner) {
        super(spinner.getContext());
        N = spinner;
    }
}
