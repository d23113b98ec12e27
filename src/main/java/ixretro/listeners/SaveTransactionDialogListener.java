package ixretro.listeners;

import android.content.DialogInterface;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import app.database.SapiDatabaseHelper;
import app.ui.ActivityHost;

import com.sydevo.mobile.sisi.IxretroActivity;
import com.sydevo.mobile.sisi.IxretroEditActivity;

/**
 * "Save" of the add-drug dialog: files the drug under the cow's treatment ("KES-" + cowId, Status
 * "0" until the form is saved) and reloads the drug list. Mode 0 serves IxretroActivity, any
 * other mode IxretroEditActivity.
 */
public final class SaveTransactionDialogListener implements DialogInterface.OnClickListener {
    public final ActivityHost activity;
    public final TextView idView;
    public final TextView nameView;
    public final EditText dosageInput;
    public final Spinner methodSpinner;
    public final int mode;

    public SaveTransactionDialogListener(ActivityHost activity, TextView idView, TextView nameView, EditText dosageInput, Spinner methodSpinner, int mode) {
        this.activity = activity;
        this.idView = idView;
        this.nameView = nameView;
        this.dosageInput = dosageInput;
        this.methodSpinner = methodSpinner;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The spinner shows method names; the row stores the method id, which the list joins on.
        Cursor method = SapiDatabaseHelper.queryMetodaPengobatanBy(methodSpinner.getSelectedItem().toString());
        method.moveToFirst();
        String subEvent = "KES-" + (mode == 0 ? ((IxretroActivity) activity).cowId : ((IxretroEditActivity) activity).cowId);
        SapiDatabaseHelper.insertDetailPengobatan(subEvent, idView.getText().toString(), nameView.getText().toString(),
                dosageInput.getText().toString(), method.getString(method.getColumnIndex("IdMetodaPengobatan")));
        if (mode == 0) {
            ((IxretroActivity) activity).loadMedicineList(subEvent);
        } else {
            ((IxretroEditActivity) activity).loadDrugRecords(subEvent);
        }
        dialog.dismiss();
    }
}
