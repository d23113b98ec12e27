/*
 * Replaces one drug entry of a cow's treatment when Save is pressed in the edit dialog. The
 * listener keeps the dialog's views and the entry's old name, dose and method. onClick first
 * resolves the chosen method name to its id. It then hands the old values to DeleteDrugListener
 * with role 2, files the edited values under "KES-" plus the activity's cowId, and reloads the
 * activity's drug list with that same key.
 */
package ixretro.listeners;

import android.content.DialogInterface;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import app.ui.DeleteDrugListener;

import app.database.SapiDatabaseHelper;

import com.sydevo.mobile.sisi.IxretroEditActivity;

/**
 * Save of the edit-drug dialog on IxretroEditActivity: the old row is replaced by the edited drug,
 * dose and method.
 */
public final class SaveObatDialogListener implements DialogInterface.OnClickListener {
    public final IxretroEditActivity activity;
    public final TextView idView, nameView;
    public final EditText dosageInput;
    public final Spinner methodSpinner;
    /**
     * These are the values the entry held when the dialog opened, and they go only to
     * DeleteDrugListener; the views supply the new values.
     */
    public final String oldName, oldDosage, oldMethod;
    public final int mode;

    public SaveObatDialogListener(IxretroEditActivity activity, TextView idView, TextView nameView, EditText dosageInput, Spinner methodSpinner,
                                  String oldName, String oldDosage, String oldMethod, int mode) {
        this.activity = activity;
        this.idView = idView;
        this.nameView = nameView;
        this.dosageInput = dosageInput;
        this.methodSpinner = methodSpinner;
        this.oldName = oldName;
        this.oldDosage = oldDosage;
        this.oldMethod = oldMethod;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The row stores IdMetodaPengobatan, but the spinner holds a name, so the name is looked
        // up and the cursor moved to its first match.
        Cursor cursor = SapiDatabaseHelper.queryMetodaPengobatanBy(methodSpinner.getSelectedItem().toString());
        cursor.moveToFirst();
        // DeleteDrugListener's click is run directly, with the same dialog and button and role 2,
        // before the new entry is inserted.
        new DeleteDrugListener(activity, oldName, oldDosage, oldMethod, 2).onClick(dialog, which);
        SapiDatabaseHelper.insertDetailPengobatan("KES-" + activity.cowId, idView.getText().toString(), nameView.getText().toString(),
                dosageInput.getText().toString(), cursor.getString(cursor.getColumnIndex("IdMetodaPengobatan")));
        // Reloading with the same key makes the list show the edited entry.
        activity.loadDrugRecords("KES-" + activity.cowId);
    }
}
