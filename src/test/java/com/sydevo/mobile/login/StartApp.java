/*
 * Runs the app from splash to login as a real start would, then prints the login screen's text
 * views to standard output instead of asserting.
 */
package com.sydevo.mobile.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import support.AppTest;

/** The README's start: splash, then the login screen, printed as the user sees it. */
public class StartApp extends AppTest {

    @Test
    public void run() {
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        waitUntil(loading::isFinishing);
        System.out.println("Splash: " + loading.percentageText.getText());
        // The login activity is built from the intent the splash started, so it gets the same
        // extras.
        Activity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(loading).getNextStartedActivity()).setup().get();
        System.out.println("Login screen (server " + server.base() + "):");
        print(login.getWindow().getDecorView().findViewById(android.R.id.content));
    }

    /**
     * Walks the view tree depth-first. Text views print their text, or their hint in brackets when
     * empty. Other leaf views print nothing.
     */
    private static void print(View view) {
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            System.out.println("  " + view.getClass().getSimpleName() + ": " + (text.length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
