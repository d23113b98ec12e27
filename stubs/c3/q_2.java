// Stand-in for Material's NavigationMenuPresenter (renamed).
package c3;

import android.view.View;
import android.view.ViewGroup;

public class q_2 {
    public int E;
    public View g;
    public ViewGroup h;
    public boolean C;
}
