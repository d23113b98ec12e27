/*
 * Fills an id view and a name view from a tapped search result, then empties the result list and
 * moves focus to searchInput. The text comes from the row's R.id.id_nama and R.id.nama views. Both
 * branches do the same work, so action does not change the outcome.
 */
package ixretro.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sydevo.mobile.R;
import com.sydevo.mobile.sisi.IxretroEditActivity;

public final class IxretroSearchItemListener
        implements
        AdapterView.OnItemClickListener {
    public final int action;
    public final TextView idView;
    public final TextView nameView;
    public final ListView resultList;
    public final EditText searchInput;

    public IxretroSearchItemListener(TextView idView, TextView nameView, ListView resultList, EditText searchInput, int action) {
        this.action = action;
        this.idView = idView;
        this.nameView = nameView;
        this.resultList = resultList;
        this.searchInput = searchInput;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (action) {
            case 0:
                TextView id1 = view.findViewById(R.id.id_nama);
                TextView nama1 = view.findViewById(R.id.nama);

                idView.setText(id1.getText().toString());
                nameView.setText(nama1.getText().toString());
                // Removing the adapter clears the results so the same list can take the next
                // search; adjustListViewHeight is then run on the emptied list.
                resultList.setAdapter(null);
                IxretroEditActivity.adjustListViewHeight(resultList);
                // The caller decides which field gets focus; IxretroDialogClickListener passes the
                // dosage field here.
                searchInput.requestFocus();
                break;
            default:
                TextView id2 = view.findViewById(R.id.id_nama);
                TextView nama2 = view.findViewById(R.id.nama);
                idView.setText(id2.getText().toString());
                nameView.setText(nama2.getText().toString());
                resultList.setAdapter(null);
                IxretroEditActivity.adjustListViewHeight(resultList);
                searchInput.requestFocus();
                break;
        }
    }
}
