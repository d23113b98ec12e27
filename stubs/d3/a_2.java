// Stand-in for Material's NavigationView.OnNavigationItemSelectedListener (renamed).
package d3;

import android.view.MenuItem;

public interface a_2 {
    boolean b(MenuItem item);
}
