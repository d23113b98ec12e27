/*
 * Builds a dialog entirely in code from values held by an AlertDialogController. The constructor
 * creates the controller with this dialog and its window. onCreate then reads the title, message
 * and three button texts from the controller, builds the views and stores each one back on it. The
 * texts therefore need to be set before the dialog is first created.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The alert dialog: its title, message and buttons come from the controller. */
public class SimpleAlertDialog extends android.app.Dialog {
    public final AlertDialogController alert;

    public SimpleAlertDialog(Context context) {
        super(context);
        alert = new AlertDialogController(context, this, getWindow());
    }

    public SimpleAlertDialog getDelegate() {
        return this;
    }

    public void dismissDialog() {
        dismiss();
    }

    public void showDialog() {
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(48, 40, 48, 16);
        // Each created view is stored on the controller so it can be reached after creation.
        alert.titleView = text(root, alert.title, 20);
        alert.messageView = text(root, alert.message, 16);
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setGravity(Gravity.END);
        alert.neutralButton = button(buttons, alert.neutralButtonText);
        alert.negativeButton = button(buttons, alert.negativeButtonText);
        // The buttons are added in neutral, negative, positive order, so with END gravity they sit
        // right-aligned in that order.
        alert.positiveButton = button(buttons, alert.positiveButtonText);
        root.addView(buttons);
        setContentView(root);
    }

    private TextView text(LinearLayout root, CharSequence text, int size) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(size);
        // A null text hides the view with GONE so it takes no space, but the view is still added
        // and returned.
        view.setVisibility(text == null ? View.GONE : View.VISIBLE);
        root.addView(view);
        return view;
    }

    private Button button(LinearLayout row, CharSequence text) {
        Button button = new Button(getContext());
        button.setText(text);
        // All three buttons share the controller's single listener, so telling them apart depends
        // on the clicked view.
        button.setOnClickListener(alert.buttonHandler);
        button.setVisibility(text == null ? View.GONE : View.VISIBLE);
        row.addView(button);
        return button;
    }
}
