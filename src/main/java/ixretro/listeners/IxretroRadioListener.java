/*
 * Reacts to the calf sex choice on either IxretroActivity or IxretroEditActivity, with screenType
 * choosing which one. Choosing female records "Betina" and shows zero, one or two calf ear-tag
 * rows based on the calf count text. It sets an error on the count field when that text is empty,
 * zero or above two. Choosing male records "Jantan" and hides both rows. Both screens follow the
 * same rules but use differently named fields.
 */
package ixretro.listeners;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.ui.ActivityHost;

import com.sydevo.mobile.R;
import com.sydevo.mobile.sisi.IxretroActivity;
import com.sydevo.mobile.sisi.IxretroEditActivity;

public final class IxretroRadioListener implements RadioGroup.OnCheckedChangeListener {

    public final int screenType; // 0: IxretroActivity, otherwise: IxretroEditActivity
    public final ActivityHost host;

    /**
     * host must be the activity that matches screenType, or the cast in onCheckedChanged throws
     * ClassCastException.
     */
    public IxretroRadioListener(ActivityHost host, int screenType) {
        this.screenType = screenType;
        this.host = host;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (screenType == 0) {
            IxretroActivity activity = (IxretroActivity) host;
            RadioButton radioButton = activity.genderGroup.findViewById(checkedId);

            // Any other checked id, including -1 from a cleared group, changes nothing.
            switch (checkedId) {
                case R.id.rb_betina:
                    activity.gender = "Betina";
                    // The count is compared as text: "1" and "2" are the only accepted values, so
                    // "3" or "01" take the more-than-two branch, and "0" or "" take the empty
                    // branch.
                    if (!activity.calfCountInput.getText().toString().equals("0") && !activity.calfCountInput.getText().toString().isEmpty()) {
                        if (activity.calfCountInput.getText().toString().equals("1")) {
                            // With "1", only the first row is made visible; the second row keeps
                            // whatever visibility it had.
                            activity.calfEarTagLayout1.setVisibility(View.VISIBLE);
                        } else if (activity.calfCountInput.getText().toString().equals("2")) {
                            activity.calfEarTagLayout1.setVisibility(View.VISIBLE);
                            activity.calfEarTagLayout2.setVisibility(View.VISIBLE);
                        } else {
                            activity.calfEarTagLayout1.setVisibility(View.GONE);
                            activity.calfEarTagLayout2.setVisibility(View.GONE);
                            activity.calfCountInput.setError("Jumlah Pedet lebih Dari 2");
                        }
                    } else {
                        activity.calfEarTagLayout1.setVisibility(View.GONE);
                        activity.calfEarTagLayout2.setVisibility(View.GONE);
                        activity.calfCountInput.setError("Jumlah Pedet Kosong");
                    }
                    break;
                // Male hides both rows but leaves any error already set on the count field.
                case R.id.rb_jantan:
                    activity.gender = "Jantan";
                    activity.calfEarTagLayout1.setVisibility(View.GONE);
                    activity.calfEarTagLayout2.setVisibility(View.GONE);
                    break;
            }
            // Returning here keeps the IxretroActivity path from reaching the cast to
            // IxretroEditActivity below.
            return;
        }

        // Any screenType other than 0 reaches this point. The rules are the same as above, but the
        // result goes to sexValue and to the calfEarLayout fields of IxretroEditActivity.
        IxretroEditActivity activity = (IxretroEditActivity) host;
        RadioButton radioButton = activity.genderGroup.findViewById(checkedId);

        switch (checkedId) {
            case R.id.rb_betina:
                activity.sexValue = "Betina";
                // Same text checks as the first branch: "1" shows one row, "2" shows two, and
                // anything else sets an error.
                if (!activity.calfCountInput.getText().toString().equals("0") && !activity.calfCountInput.getText().toString().isEmpty()) {
                    if (activity.calfCountInput.getText().toString().equals("1")) {
                        activity.calfEarLayout1.setVisibility(View.VISIBLE);
                    } else if (activity.calfCountInput.getText().toString().equals("2")) {
                        activity.calfEarLayout1.setVisibility(View.VISIBLE);
                        activity.calfEarLayout2.setVisibility(View.VISIBLE);
                    } else {
                        activity.calfEarLayout1.setVisibility(View.GONE);
                        activity.calfEarLayout2.setVisibility(View.GONE);
                        activity.calfCountInput.setError("Jumlah Pedet lebih Dari 2");
                    }
                } else {
                    activity.calfEarLayout1.setVisibility(View.GONE);
                    activity.calfEarLayout2.setVisibility(View.GONE);
                    activity.calfCountInput.setError("Jumlah Pedet Kosong");
                }
                break;
            case R.id.rb_jantan:
                activity.sexValue = "Jantan";
                activity.calfEarLayout1.setVisibility(View.GONE);
                activity.calfEarLayout2.setVisibility(View.GONE);
                break;
        }
    }
}
