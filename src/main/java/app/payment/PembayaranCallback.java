package app.payment;

import android.app.AlertDialog;
import android.support.v4.media.b_2;

import callbacks.ApiCallback;

import com.sydevo.mobile.strans.PembayaranActivity;

import errors.ErrorResponse;

import input.DeleteEditListener;

import org.json.JSONObject;

public final class PembayaranCallback implements DeleteEditListener, ApiCallback {

    public final PembayaranActivity activity;

    public PembayaranCallback(PembayaranActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInput(CharSequence input) {
        // Keeps the latest PIN text so later steps can read it.
        activity.pinInput = input.toString();
    }

    /**
     * Only success == 1 opens the PIN dialog, using the NAMA field. Any other value shows the
     * server's message.
     */
    @Override
    public final void onResponse(JSONObject response) {
        try {
            activity.unusedValue = response.getInt("success");
            if (activity.unusedValue == 1) {
                PembayaranActivity.showPinDialog(activity, response.getString("NAMA"));
            } else {
                AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
                alertDialog.setTitle("Pemberitahuan");
                alertDialog.setMessage(response.getString("message"));
                alertDialog.show();
            } activity.progressDialog.dismiss();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public final void onError(ErrorResponse error) {
        StringBuilder errorBuilder;
        int defaultFlags = PembayaranActivity.defaultFlags;
        // A zero code means only the detail is logged.
        if (error.code != 0) {
            errorBuilder = b_2.l(b_2.k(new StringBuilder(
                    "onError errorCode : "), error.code, "MainActivityAgt", "onError errorBody : "
            ), error.body, "MainActivityAgt", "onError errorDetail : ");
        } else {
            errorBuilder = new StringBuilder("onError errorDetail : ");
        } b_2.r(errorBuilder, error.detail, "MainActivityAgt");
        // The progress dialog closes on every error path.
        activity.progressDialog.dismiss();
    }
}
