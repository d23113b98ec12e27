/*
 * Makes a payment in two server calls. onClick looks up the REG_COM entered through cek_reg_com,
 * showPinDialog asks for the PIN, and pay posts the transfer to pembayaran. The overridable
 * methods callback, dialogClick and pin choose the listeners and the PIN sent.
 * TerimaPembayaranActivity overrides them to reuse the whole flow for receiving. pay also swaps
 * DARI and KE when the instance is that subclass.
 */
package com.sydevo.mobile.strans;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.sydevo.mobile.Api;
import com.sydevo.mobile.R;

import app.payment.PembayaranCallback;
import app.payment.PembayaranDialogClick;

import input.DeleteEditListener;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONObject;

/** Payment: the member pays the member of the REG_COM entered, confirmed with the member's PIN. */
public class PembayaranActivity extends AppCompatActivity implements View.OnClickListener {
    public EditText regComInput, nominalInput, keteranganInput;
    public ProgressDialog progressDialog;
    /**
     * Returned by pin() as the PIN sent with the payment.
     */
    public String pinInput;
    public int successCode;
    public SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pembayaran);
        setSupportActionBar(findViewById(R.id.toolbarq));
        prefs = getSharedPreferences("my_shared_preferences", MODE_PRIVATE);
        regComInput = findViewById(R.id.isi_reg_com_tujuan);
        nominalInput = findViewById(R.id.isi_nominal);
        keteranganInput = findViewById(R.id.isi_keterangan);
        findViewById(R.id.btn_bayar).setOnClickListener(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
    }

    /** Looks up the member of the REG_COM entered; the callback then asks for the PIN. */
    @Override
    public void onClick(View view) {
        // The dialog stays up until a listener dismisses it. The lookup reply goes to a new
        // callback() object.
        progressDialog.show();
        Api.post(this, "cek_reg_com").addBodyParameter("REG_COM", regComInput.getText().toString())
                .build().getAsJSONObject(callback());
    }

    /**
     * Takes the activity as a parameter; nama becomes the dialog message.
     */
    public static void showPinDialog(PembayaranActivity activity, String nama) {
        // A new callback() object. It must implement DeleteEditListener, or this cast throws
        // ClassCastException.
        DeleteEditListener listener = (DeleteEditListener) activity.callback();
        // The listener is given empty input before any typing, so it starts from no PIN.
        listener.onInput("");
        EditText pin = new EditText(activity);
        pin.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        pin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change passes the whole current text, not just the character typed.
                listener.onInput(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // BAYAR calls pay(). BATAL has no listener and only closes the dialog.
        new AlertDialog.Builder(activity).setTitle("Masukkan PIN").setMessage(nama).setView(pin)
                .setPositiveButton("BAYAR", (dialog, which) -> activity.pay())
                .setNegativeButton("BATAL", null).show();
    }

    /** Sends the payment with the PIN typed; the answer is shown with a dialog that clears the form once paid. */
    public void pay() {
        progressDialog.show();
        String me = prefs.getString("REG_COM", null);
        String other = regComInput.getText().toString();
        // Receiving reverses the direction. Example: this member A and entered member B give DARI
        // A, KE B when paying, and DARI B, KE A when receiving.
        boolean receiving = this instanceof TerimaPembayaranActivity;
        // The PIN comes from pin(), which the receiving screen overrides to send the payer's PIN.
        Api.post(this, "pembayaran").addBodyParameter("DARI", receiving ? other : me)
                .addBodyParameter("KE", receiving ? me : other)
                .addBodyParameter("NOMINAL", nominalInput.getText().toString())
                .addBodyParameter("KETERANGAN", keteranganInput.getText().toString())
                .addBodyParameter("PIN", pin())
                .build().getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        progressDialog.dismiss();
                        // A success value of 1 picks dialog type 1. Any other or missing value
                        // (optInt gives 0) picks type 0.
                        new AlertDialog.Builder(PembayaranActivity.this).setTitle("Pemberitahuan")
                                .setMessage(response.optString("message"))
                                .setPositiveButton("OK", dialogClick(response.optInt("success") == 1 ? 1 : 0)).show();
                    }

                    @Override
                    public void onError(ANError error) {
                        // The error goes to a new callback() object, so it is handled the same way
                        // as lookup errors.
                        callback().onError(error);
                    }
                });
    }

    /**
     * A new object is returned on each call. Subclasses override this to change lookup and error
     * handling.
     */
    public JSONObjectRequestListener callback() {
        return new PembayaranCallback(this);
    }

    public DialogInterface.OnClickListener dialogClick(int type) {
        return new PembayaranDialogClick(this, type);
    }

    /**
     * Overridden by the receiving screen to return a different PIN field.
     */
    public String pin() {
        return pinInput;
    }
}
