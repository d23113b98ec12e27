/*
 * Serves as both the PIN text listener and the network reply listener for PembayaranActivity,
 * writing results directly into that activity's public fields. onInput keeps pinInput in step with
 * the PIN text. onResponse reads the integer "success" from the JSON reply, then either opens the
 * PIN dialog with the returned "NAMA" or shows the server's "message" in an alert. onResponse and
 * onError both end by dismissing the activity's progressDialog, so it must already exist when a
 * reply arrives.
 */
package app.payment;

import android.app.AlertDialog;
import android.support.v4.media.OutlinedHelpers;

import com.androidnetworking.interfaces.JSONObjectRequestListener;

import com.sydevo.mobile.strans.PembayaranActivity;

import com.androidnetworking.error.ANError;

import input.DeleteEditListener;

import org.json.JSONObject;

public final class PembayaranCallback implements DeleteEditListener, JSONObjectRequestListener {

    public final PembayaranActivity activity;

    public PembayaranCallback(PembayaranActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInput(CharSequence input) {
        // The whole current text replaces pinInput on each call, so it holds only the latest
        // input.
        activity.pinInput = input.toString();
    }

    @Override
    public final void onResponse(JSONObject response) {
        try {
            // The code is stored on the activity before branching so it stays visible after this
            // callback returns; a missing or non-integer "success" throws and goes to the catch
            // below.
            activity.successCode = response.getInt("success");
            if (activity.successCode == 1) {
                PembayaranActivity.showPinDialog(activity, response.getString("NAMA"));
            } else {
                // Any code other than 1 counts as a failure, and the server's own "message" text
                // is shown.
                AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
                alertDialog.setTitle("Pemberitahuan");
                alertDialog.setMessage(response.getString("message"));
                alertDialog.show();
            } activity.progressDialog.dismiss();
        } catch (Exception exception) {
            // This also catches a missing "NAMA" or "message" key. The spinner is still dismissed,
            // and the exception's message is shown under the same title.
            exception.printStackTrace();
            activity.progressDialog.dismiss();
            new AlertDialog.Builder(activity).setTitle("Pemberitahuan").setMessage(exception.getMessage()).show();
        }
    }

    @Override
    public final void onError(ANError error) {
        StringBuilder errorBuilder;
        // A nonzero errorCode adds the code and errorBody through logAndStart before errorDetail;
        // with errorCode 0 only the errorDetail line is built and logged under "MainActivityAgt".
        if (error.errorCode != 0) {
            errorBuilder = OutlinedHelpers.logAndStart(OutlinedHelpers.logAndStart(new StringBuilder(
                    "onError errorCode : "), error.errorCode, "MainActivityAgt", "onError errorBody : "
            ), error.errorBody, "MainActivityAgt", "onError errorDetail : ");
        } else {
            errorBuilder = new StringBuilder("onError errorDetail : ");
        } OutlinedHelpers.log(errorBuilder, error.errorDetail, "MainActivityAgt");
        // Network errors are only logged: the user sees no alert, just the spinner closing.
        activity.progressDialog.dismiss();
    }
}
