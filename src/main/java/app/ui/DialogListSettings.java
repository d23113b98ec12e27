package app.ui;

import android.content.DialogInterface;

/** An alert dialog's list settings: the click listener and whether it is single-choice. */
public final class DialogListSettings {
    public DialogInterface.OnClickListener clickListener;
    public boolean isSingleChoice;
}
