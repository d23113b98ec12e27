/*
 * Row taps in a picker list on IxretroActivity copy the row's displayed text into one field of
 * that activity and close the picker. The text comes from views inside the tapped row, so position
 * and id do not matter. Mode 0 reads R.id.id_pejantan and all other modes read R.id.nama.
 */
package ixretro.listeners;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.sydevo.mobile.R;
import com.sydevo.mobile.sisi.IxretroActivity;

/**
 * Fills one field of IxretroActivity from the row tapped in a picker list, then closes the picker
 * dialog. mode selects the target field; any value above 6 fills medicine2Text.
 */
public final class IxretroPickItemListener implements AdapterView.OnItemClickListener {

    public final int mode;
    public final IxretroActivity activity;
    /**
     * Dismissed in every branch after the field is set.
     */
    public final AlertDialog dialog;

    public IxretroPickItemListener(IxretroActivity activity, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (mode) {
            // Sire rows bind NoPejantan to R.id.id_pejantan, so the sire number, not its name,
            // lands in sireIdDisplayView.
            case 0:
                TextView textView1 = view.findViewById(R.id.id_pejantan);
                String id_pejantan = textView1.getText().toString();
                activity.sireIdDisplayView.setText(id_pejantan);
                dialog.dismiss();
                break;
            case 1:
                TextView textView2 = view.findViewById(R.id.nama);
                String nama = textView2.getText().toString();
                activity.diagnosisView.setText(nama);
                dialog.dismiss();
                break;
            // Modes 2 to 5 map to the frontLeft, frontRight, hindLeft and hindRight text fields in
            // that order, and mode 6 fills medicine1Text.
            case 2:
                TextView textView3 = view.findViewById(R.id.nama);
                String nama2 = textView3.getText().toString();
                activity.frontLeftText.setText(nama2);
                dialog.dismiss();
                break;
            case 3:
                TextView textView4 = view.findViewById(R.id.nama);
                String nama3 = textView4.getText().toString();
                activity.frontRightText.setText(nama3);
                dialog.dismiss();
                break;
            case 4:
                TextView textView5 = view.findViewById(R.id.nama);
                String nama4 = textView5.getText().toString();
                activity.hindLeftText.setText(nama4);
                dialog.dismiss();
                break;
            case 5:
                TextView textView6 = view.findViewById(R.id.nama);
                String nama5 = textView6.getText().toString();
                activity.hindRightText.setText(nama5);
                dialog.dismiss();
                break;
            case 6:
                TextView textView7 = view.findViewById(R.id.nama);
                String nama6 = textView7.getText().toString();
                activity.medicine1Text.setText(nama6);
                dialog.dismiss();
                break;
            // Negative modes also land here, e.g. -1 fills medicine2Text.
            default:
                TextView textView8 = view.findViewById(R.id.nama);
                String nama7 = textView8.getText().toString();
                activity.medicine2Text.setText(nama7);
                dialog.dismiss();
                break;
        }
    }
}
