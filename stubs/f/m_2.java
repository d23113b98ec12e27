// Stand-in for AppCompat's AlertDialog.Builder (renamed; its state goes to the tree's AlertDialogController
// through app.ui.AlertDialogBuilder), merged with ZXing's CurrentParsingState (g = position, h = encoding mode).
package f;

import android.content.Context;
import android.content.DialogInterface;

import app.ui.AlertDialogBuilder;
import app.ui.ThemeResolver;

public final class m_2 {
    public int g;
    public Object h;
    private AlertDialogBuilder builder;

    public m_2(Context context) {
        builder = new AlertDialogBuilder(context);
    }

    public m_2(int kind) {
    }

    public void g(CharSequence title) {
        builder.setTitle(title);
    }

    public void b(CharSequence message) {
        builder.setMessage(message);
    }

    public void f(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
    }

    public void d(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
    }

    public ThemeResolver a() {
        return builder.create();
    }
}
