// Stand-in for androidx.fragment.app.Fragment, with the members the app overrides and calls.
package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    public boolean called;
    FragmentActivity host;
    View view;

    /**
     * Takes no saved-state Bundle, unlike the library's onCreateView.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        called = true;
    }

    public void onDestroyView() {
        called = true;
    }

    public FragmentActivity getActivity() {
        return host;
    }

    public Context getContext() {
        return host;
    }

    /**
     * When not attached this gives a NullPointerException; the library throws
     * IllegalStateException.
     */
    public final Resources getResources() {
        return host.getResources();
    }

    public View getView() {
        return view;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
