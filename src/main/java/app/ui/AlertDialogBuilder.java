/*
 * Collects an alert dialog's title, message and positive and negative buttons by writing each one
 * straight into the alert field of a single SimpleAlertDialog made in the constructor; every
 * setter returns the builder so calls can be chained.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;

/** Builds an alert dialog: title, message and the buttons with their listeners. */
public class AlertDialogBuilder {
    private final SimpleAlertDialog dialog;

    public AlertDialogBuilder(Context context) {
        dialog = new SimpleAlertDialog(context);
    }

    public AlertDialogBuilder setTitle(CharSequence title) {
        dialog.alert.title = title;
        return this;
    }

    public AlertDialogBuilder setMessage(CharSequence message) {
        dialog.alert.message = message;
        return this;
    }

    public AlertDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        dialog.alert.setButton(DialogInterface.BUTTON_POSITIVE, text, listener);
        return this;
    }

    public AlertDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        dialog.alert.setButton(DialogInterface.BUTTON_NEGATIVE, text, listener);
        return this;
    }

    /**
     * Returns that same instance rather than a new one, so setters called after create still
     * change the returned dialog.
     */
    public SimpleAlertDialog create() {
        return dialog;
    }
}
