/*
 * Lets the signed-in member change the password. The button posts REG_COM from the preferences,
 * with the old and new password, to ganti_password. A ResponseHandler built on this activity takes
 * the reply. setupProgressBar shows a red bar and drives it from a new thread through
 * ProgressRunnable, with a MessageHandler on this activity handling its messages.
 */
package com.sydevo.mobile.setting;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import app.ui.ProgressRunnable;

import app.anggota.ResponseHandler;
import app.ui.MessageHandler;

import com.sydevo.mobile.Api;
import com.sydevo.mobile.R;

/**
 * Changes the signed-in member's password on the server. The reply is handled by ResponseHandler
 * type 0, which logs out on success.
 */
public class GantiPassActivity extends AppCompatActivity implements View.OnClickListener {
    public EditText oldPasswordInput, newPasswordInput;
    public ProgressBar progressBar;
    public SharedPreferences prefs;
    /**
     * Starting value of the bar, applied by setupProgressBar before the maximum is set.
     */
    public int progress = 0;
    public int successCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ganti_pass);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbarq));
        getSupportActionBar().setTitle("Ganti Password");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        prefs = getSharedPreferences("my_shared_preferences", MODE_PRIVATE);
        oldPasswordInput = findViewById(R.id.password_lama);
        newPasswordInput = findViewById(R.id.password_baru);
        progressBar = findViewById(R.id.progress);
        // The activity itself is the click listener, so onClick below serves only this button.
        findViewById(R.id.btn_ganti_password).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Field values are sent exactly as typed, empty ones included. A missing REG_COM
        // preference becomes an empty string.
        Api.post(this, "ganti_password")
                .addBodyParameter("REG_COM", prefs.getString("REG_COM", ""))
                .addBodyParameter("password_lama", oldPasswordInput.getText().toString())
                .addBodyParameter("password_baru", newPasswordInput.getText().toString())
                .setTag("ganti_password")
                .build()
                .getAsJSONObject(new ResponseHandler(0, this));
    }

    /** Runs the bar to 100 in red; MessageHandler kind 8 turns it white again at the end. */
    public void setupProgressBar() {
        progressBar.setProgress(progress);
        progressBar.setMax(100);
        // SRC_IN tints the bar's drawable red and keeps its shape.
        progressBar.getProgressDrawable().setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);
        // The bar is advanced off the main thread. MessageHandler kind 8 handles what that thread
        // reports.
        new Thread(new ProgressRunnable(this, 17, new MessageHandler(8, this))).start();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow enabled in onCreate works as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
