/*
 * Routes a click by kind: kind 0 opens a DrawerToggle's drawer at the start edge when it is closed
 * and closes it when it is open, and kind 1 passes an alert dialog's button press on to its
 * AlertDialogController as handler messages.
 */
package app.ui;

import android.os.Message;
import android.view.Gravity;
import android.view.View;

/** kind 0: the drawer toggle's navigation click; kind 1: an alert dialog's button click. */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            DrawerToggle toggle = (DrawerToggle) target;
            if (toggle.drawerLayout.isOpen()) {
                toggle.drawerLayout.closeDrawer(Gravity.START);
            } else {
                toggle.drawerLayout.openDrawer(Gravity.START);
            }
            return;
        }
        AlertDialogController alert = (AlertDialogController) target;
        // The clicked view is compared by identity with the three buttons. A view that is none of
        // them, or a button with no message set, sends no button message.
        Message message = view == alert.positiveButton ? alert.positiveButtonMessage
                : view == alert.negativeButton ? alert.negativeButtonMessage
                : view == alert.neutralButton ? alert.neutralButtonMessage : null;
        if (message != null) {
            // A copy is sent so that the stored message is left untouched and can be sent again on
            // the next click.
            Message.obtain(message).sendToTarget();
        }
        // Runs after every kind 1 click, even when no button message went out, and gives the
        // dialog to the controller's handler as message 1.
        alert.handler.obtainMessage(1, alert.dialog).sendToTarget();
    }
}
