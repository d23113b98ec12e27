// Stand-in for AppCompatSpinner's DropdownPopup: its spinner, its adapter, and dismiss.
package androidx.appcompat.widget;

import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.Spinner;

public class SpinnerDropdownPopup extends PopupWindow {
    public final Spinner spinner;
    public ListAdapter adapter;

    public SpinnerDropdownPopup(Spinner spinner) {
        super(spinner.getContext());
        this.spinner = spinner;
    }
}
