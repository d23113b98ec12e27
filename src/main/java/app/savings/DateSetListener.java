/*
 * Formats the date picked in a DatePickerDialog and writes it into the birth-date view of the
 * activity behind host. The mode picks which activity class host is cast to and which of its date
 * formats is used. Calendar.set takes a zero-based month, as the picker gives it, so no adjustment
 * is made. A mode outside 2 to 5 changes nothing.
 */
package app.savings;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.ui.ActivityHost;

import com.sydevo.mobile.sisi.IxretroActivity;
import com.sydevo.mobile.sisi.IxretroEditActivity;
import com.sydevo.mobile.sisi.IxretroIdentifikasiActivity;
import com.sydevo.mobile.sisi.IxretroIdentifikasiEditActivity;

import java.util.Calendar;

/**
 * Writes the picked date into the birth date of the screen that opened the picker: mode 2
 * IxretroActivity, 3 IxretroEditActivity, 4 IxretroIdentifikasiActivity, 5 IxretroIdentifikasiEditActivity.
 */
public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    /**
     * Must match host's actual class, or the cast in onDateSet throws ClassCastException.
     */
    public final int mode;
    public final ActivityHost host;

    public DateSetListener(int mode, ActivityHost host) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // getInstance starts from the current moment, and set() replaces only the year, month and
        // day, so the time of day stays the current one.
        Calendar picked = Calendar.getInstance();
        picked.set(year, month, dayOfMonth);
        switch (mode) {
            case 2:
                IxretroActivity ixretroActivity = (IxretroActivity) host;
                ixretroActivity.birthDateView.setText(ixretroActivity.dashDateFormat.format(picked.getTime()));
                break;
            case 3:
                IxretroEditActivity editActivity = (IxretroEditActivity) host;
                editActivity.birthDateView.setText(editActivity.dateFormat.format(picked.getTime()));
                break;
            case 4:
                IxretroIdentifikasiActivity identifikasiActivity = (IxretroIdentifikasiActivity) host;
                identifikasiActivity.tvTglLahir.setText(identifikasiActivity.shortDateFormat.format(picked.getTime()));
                break;
            case 5:
                IxretroIdentifikasiEditActivity identifikasiEditActivity = (IxretroIdentifikasiEditActivity) host;
                identifikasiEditActivity.birthDateText.setText(identifikasiEditActivity.dateFormat.format(picked.getTime()));
                break;
        }
    }
}
