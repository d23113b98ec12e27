/*
 * Checks the sign-in form, then posts the username, password and device id to login, and the JSON
 * answer goes to MultiCallback kind 2. Device registration posts the REG_COM, short name and
 * domain already stored in preferences to setting_perangkat, and ResponseListener kind 0 takes
 * that answer. The static helpers take the activity as an argument, so a listener holding it can
 * rerun the login, show or hide the shared progress dialog, show the update prompt, or set and
 * read the database helper.
 */
package com.sydevo.mobile.login;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import app.database.SapiDatabaseHelper;
import app.ui.MultiCallback;
import app.ui.ResponseListener;

import com.sydevo.mobile.Api;
import com.sydevo.mobile.R;

/**
 * Sign-in screen. The server's answer goes to the MultiCallback login listener, which stores the session and
 * opens the member or officer home; a device the server does not know yet is registered first, and
 * its settings are stored by the ResponseListener listener.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
    public int successCode;
    public String serverVersion;
    public String storedTglUpdate;
    public SharedPreferences preferences;
    public String idServer;
    public ProgressDialog progressDialog;
    public SapiDatabaseHelper database;
    public String kodeDomain;
    public String regCom;
    public EditText usernameInput, passwordInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        preferences = getSharedPreferences("my_shared_preferences", MODE_PRIVATE);
        progressDialog = new ProgressDialog(this);
        usernameInput = findViewById(R.id.txt_username);
        passwordInput = findViewById(R.id.txt_password);
        findViewById(R.id.btn_login).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A username that is empty after trimming blocks the login. The password is not trimmed,
        // so one made only of spaces passes and is sent as typed. Only the first failing field
        // gets an error mark.
        if (usernameInput.getText().toString().trim().isEmpty()) {
            usernameInput.setError("Username tidak boleh kosong");
        } else if (passwordInput.getText().toString().isEmpty()) {
            passwordInput.setError("Password tidak boleh kosong");
        } else {
            login(this);
        }
    }

    /**
     * Static so it can be called with just the activity, as LoginRetryListener does to post the
     * same fields again.
     */
    public static void login(LoginActivity activity) {
        activity.progressDialog.setMessage("Proses login ...");
        activity.progressDialog.show();
        // The username is sent trimmed and the password as typed, matching the checks in onClick.
        // The answer goes to MultiCallback with the activity, two null arguments and kind 2.
        Api.post(activity, "login")
                .addBodyParameter("username", activity.usernameInput.getText().toString().trim())
                .addBodyParameter("password", activity.passwordInput.getText().toString())
                .addBodyParameter("device_id", deviceId(activity))
                .setTag("login")
                .build()
                .getAsJSONObject(new MultiCallback(activity, null, null, 2));
    }

    public static void registerDevice(LoginActivity activity) {
        activity.progressDialog.setMessage("Proses registrasi device ...");
        activity.progressDialog.show();
        // The body values come from preferences, so they must have been stored beforehand; a
        // missing key reads as null.
        Api.post(activity, "setting_perangkat")
                .addBodyParameter("REG_COM", activity.preferences.getString("REG_COM", null))
                .addBodyParameter("NAMA_SINGKAT", activity.preferences.getString("NAMA_SINGKAT", null))
                .addBodyParameter("KODE_DOMAIN", activity.preferences.getString("KODE_DOMAIN", null))
                .addBodyParameter("device_id", deviceId(activity))
                .setTag("setting_perangkat")
                .build()
                .getAsJSONObject(new ResponseListener(0, activity));
    }

    public static void showUpdateDialog(LoginActivity activity, String version) {
        // The dialog cannot be cancelled and has only UPDATE, so Back and taps outside do not
        // close it. UPDATE opens a market URI built from this app's package name.
        new AlertDialog.Builder(activity)
                .setTitle("Pemberitahuan")
                .setMessage("Versi aplikasi " + version + " sudah tersedia, silakan update aplikasi")
                .setCancelable(false)
                .setPositiveButton("UPDATE", (dialog, which) -> activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + activity.getPackageName()))))
                .show();
    }

    public static void hideProgressDialog(LoginActivity activity) {
        // The isShowing check makes the call harmless when no progress dialog is up.
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }

    /**
     * Stores the helper in the public field that getDatabase returns. The field holds null until
     * something assigns it.
     */
    public static void setDatabase(LoginActivity activity, SapiDatabaseHelper database) {
        activity.database = database;
    }

    public static SapiDatabaseHelper getDatabase(LoginActivity activity) {
        return activity.database;
    }

    private static String deviceId(LoginActivity activity) {
        // The device's ANDROID_ID, sent as device_id by both the login and the registration
        // request.
        return Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
