/*
 * Runs when a row is tapped in a picker list on IxretroEditActivity. The text is read from views
 * inside the tapped row itself, so position and id are not used.
 */
package ixretro.listeners;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.sydevo.mobile.R;
import com.sydevo.mobile.sisi.IxretroEditActivity;

/**
 * Counterpart of IxretroPickItemListener for IxretroEditActivity. It writes the tapped row's text
 * into one field and closes the picker. Mode 0 reads id_pejantan, every other mode reads
 * R.id.nama, and any mode above 6 fills medicine2View.
 */
public final class IxretroEditPickItemListener implements AdapterView.OnItemClickListener {

    public final int mode;
    public final IxretroEditActivity activity;
    /**
     * The picker that owns the list; each branch dismisses it once the field is set.
     */
    public final AlertDialog dialog;

    public IxretroEditPickItemListener(IxretroEditActivity activity, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (mode) {
            case 0:
                // Sire rows carry their number in R.id.id_pejantan, the view that
                // IxretroSearchClickListener action 1 binds NoPejantan to.
                TextView textView1 = view.findViewById(R.id.id_pejantan);
                String id_pejantan = textView1.getText().toString();
                activity.sireIdView.setText(id_pejantan);
                dialog.dismiss();
                break;
            // Filling diagnosisView is what lets IxretroDialogClickListener open the drug edit
            // form, which it refuses while this field is empty.
            case 1:
                TextView textView2 = view.findViewById(R.id.nama);
                String nama = textView2.getText().toString();
                activity.diagnosisView.setText(nama);
                dialog.dismiss();
                break;
            // Modes 2 to 5 fill the four hoof fields in this order: front left, front right, hind
            // left, hind right.
            case 2:
                TextView textView3 = view.findViewById(R.id.nama);
                String nama2 = textView3.getText().toString();
                activity.frontLeftHoofView.setText(nama2);
                dialog.dismiss();
                break;
            case 3:
                TextView textView4 = view.findViewById(R.id.nama);
                String nama3 = textView4.getText().toString();
                activity.frontRightHoofView.setText(nama3);
                dialog.dismiss();
                break;
            case 4:
                TextView textView5 = view.findViewById(R.id.nama);
                String nama4 = textView5.getText().toString();
                activity.hindLeftHoofView.setText(nama4);
                dialog.dismiss();
                break;
            case 5:
                TextView textView6 = view.findViewById(R.id.nama);
                String nama5 = textView6.getText().toString();
                activity.hindRightHoofView.setText(nama5);
                dialog.dismiss();
                break;
            case 6:
                TextView textView7 = view.findViewById(R.id.nama);
                String nama6 = textView7.getText().toString();
                activity.medicine1View.setText(nama6);
                dialog.dismiss();
                break;
            // Reached for mode 7 or above and also for negative modes, e.g. -1.
            default:
                TextView textView8 = view.findViewById(R.id.nama);
                String nama7 = textView8.getText().toString();
                activity.medicine2View.setText(nama7);
                dialog.dismiss();
                break;
        }
    }
}
