package ixretro.listeners;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import app.ui.ActivityHost;

import com.sydevo.mobile.R;

/**
 * Long press on a drug row of the treatment list. On the edit screen (mode 1) it offers to edit or
 * delete the drug; the options go to IxretroDialogClickListener, which serves that screen only.
 */
public final class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
    public final int mode;
    public final ActivityHost activity;

    public ItemLongClickListener(int mode, ActivityHost activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (mode == 0) {
            return false;
        }
        String name = ((TextView) view.findViewById(R.id.nama_obat)).getText().toString();
        String dosage = ((TextView) view.findViewById(R.id.dosis)).getText().toString();
        // The method name goes where IxretroDialogClickListener looks the method up by name.
        String method = ((TextView) view.findViewById(R.id.metode)).getText().toString();
        new AlertDialog.Builder(activity)
                .setTitle(name)
                .setPositiveButton("Edit", new IxretroDialogClickListener(this, name, dosage, method, 1))
                .setNegativeButton("Hapus", new IxretroDialogClickListener(this, name, dosage, method, 0))
                .show();
        return true;
    }
}
