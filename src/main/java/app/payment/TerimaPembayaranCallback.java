/*
 * Acts as the payer PIN listener and the JSON reply listener for TerimaPembayaranActivity, storing
 * its results in that activity's fields. onInput copies the PIN text into payerPin. onResponse
 * branches on the integer "success": a value of 1 opens the PIN dialog with the returned "NAMA",
 * and any other value shows the server's "message" in an alert. Both onResponse and onError finish
 * by dismissing the activity's progressDialog, which must therefore have been created before the
 * request was sent.
 */
package app.payment;

import android.app.AlertDialog;
import android.support.v4.media.OutlinedHelpers;

import com.androidnetworking.interfaces.JSONObjectRequestListener;

import com.sydevo.mobile.strans.TerimaPembayaranActivity;

import com.androidnetworking.error.ANError;

import input.DeleteEditListener;

import org.json.JSONObject;

public final class TerimaPembayaranCallback implements DeleteEditListener, JSONObjectRequestListener {

    public final TerimaPembayaranActivity activity;

    public TerimaPembayaranCallback(TerimaPembayaranActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInput(CharSequence input) {
        // Each change overwrites payerPin with the full current text, not an appended character.
        activity.payerPin = input.toString();
    }

    @Override
    public final void onResponse(JSONObject response) {
        try {
            // Stored before the branch so the activity keeps the outcome; a missing "success" key
            // throws into the catch.
            activity.successCode = response.getInt("success");
            if (activity.successCode == 1) {
                TerimaPembayaranActivity.showPinDialog(activity, response.getString("NAMA"));
            } else {
                // Reached for any code other than 1; the alert text comes straight from the reply.
                AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
                alertDialog.setTitle("Pemberitahuan");
                alertDialog.setMessage(response.getString("message"));
                alertDialog.show();
            } activity.progressDialog.dismiss();
        } catch (Exception exception) {
            // The catch also covers a missing "NAMA" or "message" field; the spinner is dismissed
            // and the exception message is shown to the user.
            exception.printStackTrace();
            activity.progressDialog.dismiss();
            new AlertDialog.Builder(activity).setTitle("Pemberitahuan").setMessage(exception.getMessage()).show();
        }
    }

    @Override
    public final void onError(ANError error) {
        StringBuilder errorBuilder;
        // With a nonzero errorCode, the code and errorBody are added through logAndStart first;
        // with 0, only errorDetail is logged under the "MainActivityAgt" tag.
        if (error.errorCode != 0) {
            errorBuilder = OutlinedHelpers.logAndStart(OutlinedHelpers.logAndStart(new StringBuilder(
                    "onError errorCode : "), error.errorCode, "MainActivityAgt", "onError errorBody : "
            ), error.errorBody, "MainActivityAgt", "onError errorDetail : ");
        } else {
            errorBuilder = new StringBuilder("onError errorDetail : ");
        } OutlinedHelpers.log(errorBuilder, error.errorDetail, "MainActivityAgt");
        // No alert is shown for network errors; only the spinner closes.
        activity.progressDialog.dismiss();
    }
}
