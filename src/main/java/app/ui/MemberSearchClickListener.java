package app.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import app.anggota.ResponseHandler;

import com.sydevo.mobile.Api;

/**
 * Search button of the member-search dialog: posts the typed text to the server's member search.
 * Mode 1 (new identification) is answered by ResponseHandler type 2, mode 2 (edit) by type 3.
 */
public final class MemberSearchClickListener implements View.OnClickListener {
    public final ActivityHost activity;
    public final EditText searchInput;
    public final AlertDialog dialog;
    public final ListView listView;
    public final int mode;

    public MemberSearchClickListener(ActivityHost activity, EditText searchInput, AlertDialog dialog, ListView listView, int mode) {
        this.activity = activity;
        this.searchInput = searchInput;
        this.dialog = dialog;
        this.listView = listView;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        Api.post(activity, "cari_anggota")
                .addBodyParameter("cari_data", searchInput.getText().toString())
                .setTag("cari_anggota")
                .build()
                .getAsJSONObject(new ResponseHandler(mode + 1, this));
    }
}
