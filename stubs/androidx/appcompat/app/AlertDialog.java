// Stand-in for AppCompat's AlertDialog, for its Builder: its state goes to the tree's AlertDialogController
// through app.ui.AlertDialogBuilder.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

import app.ui.AlertDialogBuilder;
import app.ui.SimpleAlertDialog;

public final class AlertDialog {
    public static final class Builder {
        private AlertDialogBuilder builder;

        public Builder(Context context) {
            builder = new AlertDialogBuilder(context);
        }

        /**
         * Setters here return void, while AppCompat's Builder setters return the Builder for
         * chaining.
         */
        public void setTitle(CharSequence title) {
            builder.setTitle(title);
        }

        public void setMessage(CharSequence message) {
            builder.setMessage(message);
        }

        public void setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
        }

        public void setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
        }

        public SimpleAlertDialog create() {
            return builder.create();
        }
    }
}
