// Stand-in for AppCompat's AlertDialog.Builder (renamed; hands on to android.app.AlertDialog.Builder),
// merged with ZXing's CurrentParsingState (g = position, h = encoding mode).
package f;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public final class m_2 {
    public int g;
    public Object h;
    private AlertDialog.Builder builder;

    public m_2(Context context) {
        builder = new AlertDialog.Builder(context);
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

    public AlertDialog a() {
        return builder.create();
    }
}
