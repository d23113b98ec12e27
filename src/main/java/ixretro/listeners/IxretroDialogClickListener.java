/*
 * Handles the choice made in a drug entry's option dialog on IxretroEditActivity: action 0 opens a
 * delete confirmation, and any other action opens an edit form prefilled from the entry. The host
 * is an ItemLongClickListener whose activity field is cast to IxretroEditActivity. Every dialog
 * built here is stored in the activity's shared dialogBuilder and dialogView fields, so each new
 * dialog replaces the previous builder. The edit form wires its own search button, result list and
 * Save/CANCEL buttons to other listeners in this package, and it only opens once a diagnosis has
 * been entered.
 */
package ixretro.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import app.ui.DeleteDrugListener;

import com.sydevo.mobile.R;
import com.sydevo.mobile.sisi.IxretroEditActivity;

import java.util.ArrayList;

public final class IxretroDialogClickListener implements DialogInterface.OnClickListener {

    public final int action; // 0: delete, otherwise: edit
    public final ItemLongClickListener host;
    /**
     * Name, dosage and treatment method of the drug entry. The name appears in the delete title,
     * name and dosage prefill the edit form, and methodName looks up the stored method and is
     * handed to the delete and save listeners.
     */
    public final String name;
    public final String dosage;
    public final String methodName;

    public IxretroDialogClickListener(ItemLongClickListener host, String name, String dosage, String methodName, int action) {
        this.action = action;
        this.host = host;
        this.name = name;
        this.dosage = dosage;
        this.methodName = methodName;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        if (action == 0) {
            // host.activity is cast, so the long-click listener must belong to a
            // IxretroEditActivity.
            final IxretroEditActivity activity = (IxretroEditActivity) host.activity;
            
            // Ask for confirmation before deleting the drug entry
            activity.dialogBuilder = new AlertDialog.Builder(
                    activity
            );
            // The dialog is not cancelable, so the user must pick Hapus or Batal. Batal maps to
            // IxretroEditDialogListener action 15, which only dismisses.
            activity.dialogBuilder.setCancelable(false);
            activity.dialogBuilder.setTitle("Apakah Benar Anda Ingin Mengapuh List Obat " + this.name);
            activity.dialogBuilder.setPositiveButton(
                    "Hapus",
                    new DeleteDrugListener(activity, name, dosage, methodName, 2)
            );
            activity.dialogBuilder.setNegativeButton(
                    "Batal",
                    new IxretroEditDialogListener(activity, 15)
            );
            activity.dialogBuilder.show();
            // Closes the option dialog that delivered this click; the confirmation built above is
            // shown separately and stays open.
            dialog.dismiss();

        } else {
            // Edit the drug entry
            dialog.dismiss();
            
            final IxretroEditActivity activity = (IxretroEditActivity) host.activity;
            
            // Editing needs a diagnosis. With diagnosisView empty, the else branch shows a
            // "Masukan Diagnosa" notice instead, and its OKE button (action 23) only dismisses.
            if (!activity.diagnosisView.getText().toString().isEmpty()) {
                activity.dialogBuilder = new AlertDialog.Builder(activity);
                // The inflated form is kept in activity.dialogView, and the views below are looked
                // up inside this form, not in the activity layout.
                activity.dialogView = activity.getLayoutInflater().inflate(R.layout.content_sisi_menu_ixretro, null);
                activity.dialogBuilder.setView(activity.dialogView);
                activity.dialogBuilder.setCancelable(false);
                activity.dialogBuilder.setTitle("Masukan Data");

                final EditText search = activity.dialogView.findViewById(R.id.cari_nama_obat_ixretro);
                final TextView id = activity.dialogView.findViewById(R.id.isi_id_obat_ixretro);
                final TextView nama = activity.dialogView.findViewById(R.id.isi_nama_obat_ixretro);
                final EditText dosis = activity.dialogView.findViewById(R.id.isi_dosis_ixretro);
                final Spinner metode_pengobatan = activity.dialogView.findViewById(R.id.Spner_metode_pengobatan);
                final ListView listView = activity.dialogView.findViewById(R.id.list_daftar_obat);
                final Button addBtn = activity.dialogView.findViewById(R.id.Btn_tambah_nama_obat);

                // Prefills name and dosage from the entry; the id view keeps its layout text until
                // a search result is tapped.
                nama.setText(this.name);
                dosis.setText(this.dosage);

                // The cursor holds the stored treatment method for methodName. If it has no row, the
                // spinner gets no adapter and nothing is preselected.
                Cursor cursorMetode = activity.dbHelper
                        .queryMetodaPengobatanBy(methodName);

                if (cursorMetode.moveToFirst()) {
                    String idMetodePengobatan = cursorMetode.getString(cursorMetode
                            .getColumnIndex("MetodaPengobatan"));

                    // get metode pengobatan list
                    ArrayList<String> methodList = activity.dbHelper.getMetodaPengobatanList();
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(activity,
                            android.R.layout.simple_spinner_item, methodList);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    metode_pengobatan.setAdapter(adapter);
                    // Preselects the stored method by its name.
                    // getPosition gives -1 when no entry matches.
                    metode_pengobatan.setSelection(adapter.getPosition(idMetodePengobatan));
                }
                cursorMetode.close();

                // Action 9 falls to the default branch of IxretroSearchClickListener: a drug
                // search on the typed text, with the result list resized afterwards.
                addBtn
                        .setOnClickListener(new IxretroSearchClickListener(activity, search, listView, 9));

                // The dosage field is passed in the listener's searchInput slot, so tapping a
                // result fills id and nama, clears the list and moves focus to dosis.
                listView
                        .setOnItemClickListener(new IxretroSearchItemListener(id, nama, listView, dosis, 1));

                // Save receives the live form views together with the original name, dosage and
                // methodName held by this listener, in mode 1.
                activity.dialogBuilder.setPositiveButton(
                        "Save",
                        new SaveObatDialogListener(activity, id, nama, dosis, metode_pengobatan, name, dosage, this.methodName, 1)
                );
                // CANCEL uses action 22, which reloads the drug records for "KES-" + cowId before
                // dismissing.
                activity.dialogBuilder.setNegativeButton(
                        "CANCEL",
                        new IxretroEditDialogListener(activity, 22)
                );

            } else {
                activity.dialogBuilder = new AlertDialog.Builder(activity);
                activity.dialogBuilder.setCancelable(true);
                activity.dialogBuilder.setTitle("Masukan Diagnosa");
                activity.dialogBuilder.setMessage("Data masih kosong ");
                activity.dialogBuilder.setPositiveButton(
                        "OKE",
                        new IxretroEditDialogListener(activity, 23)
                );
            }
            // Shows whichever builder the branch above left in activity.dialogBuilder: the edit
            // form or the diagnosis notice.
            activity.dialogBuilder.show();
        }
    }
}
