// Stand-in for AppCompat's MenuBuilder.Callback (renamed).
package j;

import android.view.MenuItem;

public interface m_2 {
    void l(o menu);

    boolean o(o menu, MenuItem item);
}
