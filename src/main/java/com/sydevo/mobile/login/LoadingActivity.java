/*
 * Shows the splash progress while listening for push events. onCreate registers an EventReceiver
 * for the registrationComplete and pushNotification broadcasts. It then starts a thread that
 * raises the progress bar one step at a time and posts message 0 to a kind 6 MessageHandler after
 * each step. onDestroy interrupts that thread and unregisters the receiver, undoing both things
 * set up in onCreate.
 */
package com.sydevo.mobile.login;

import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.EventReceiver;
import app.ui.MessageHandler;

import com.sydevo.mobile.R;

/**
 * Splash screen: counts to 100 percent through MessageHandler kind 6, which then opens the login
 * screen. Meanwhile EventReceiver shows the push registration and push messages.
 */
public class LoadingActivity extends AppCompatActivity {
    public TextView percentageText;
    public ProgressBar progressBar;
    public int percent;
    public EventReceiver receiver;
    public Thread splash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        percentageText = findViewById(R.id.txt_percentage);
        progressBar = findViewById(R.id.progress);
        receiver = new EventReceiver(3, this);
        IntentFilter filter = new IntentFilter("registrationComplete");
        filter.addAction("pushNotification");
        // From API 33 the receiver is registered with RECEIVER_NOT_EXPORTED, so broadcasts from
        // other apps do not reach it.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
        MessageHandler handler = new MessageHandler(6, this);
        splash = new Thread(() -> {
            // Steps run from 0 up to and including the bar's max. With a max of 100, that is 101
            // steps of 30 ms each, about three seconds.
            for (int step = 0; step <= progressBar.getMax(); step++) {
                progressBar.setProgress(step);
                handler.sendEmptyMessage(0);
                try {
                    Thread.sleep(30);
                } catch (InterruptedException e) {
                    // An interrupt from onDestroy ends the loop here. One that arrives between
                    // sleeps is still seen, because the next sleep throws at once while the
                    // interrupt flag is set.
                    return;
                }
            }
        });
        splash.start();
    }

    @Override
    protected void onDestroy() {
        splash.interrupt();
        // This must pair with the registration in onCreate; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        unregisterReceiver(receiver);
        super.onDestroy();
    }
}
