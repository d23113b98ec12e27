package app.ui;

import android.content.DialogInterface;

import app.database.SapiDatabaseHelper;

import com.sydevo.mobile.sisi.IxretroEditActivity;

/**
 * Hapus of the drug-row confirmation on IxretroEditActivity (kind 2): deletes the cow's drug row
 * with this name and dose, then reloads the list.
 */
public final class DeleteDrugListener implements DialogInterface.OnClickListener {
    public final IxretroEditActivity activity;
    public final String name, dosage, method;
    public final int kind;

    public DeleteDrugListener(IxretroEditActivity activity, String name, String dosage, String method, int kind) {
        this.activity = activity;
        this.name = name;
        this.dosage = dosage;
        this.method = method;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SapiDatabaseHelper.database.delete("Sapi_Detail_PENGOBATAN", "SubIDEvent = ? AND NamaObat = ? AND Dosis = ?",
                new String[]{"KES-" + activity.cowId, name, dosage});
        activity.loadDrugRecords("KES-" + activity.cowId);
        dialog.dismiss();
    }
}
