// Stand-in for androidx.fragment.app.Fragment, with the renamed members the app overrides and calls.
package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    public boolean I;
    FragmentActivity host;
    View view;

    // onCreateView
    public View u(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    // onActivityCreated
    public void t(Bundle savedInstanceState) {
        I = true;
    }

    // onDestroyView
    public void w() {
        I = true;
    }

    // getActivity
    public FragmentActivity f() {
        return host;
    }

    // getContext
    public Context j() {
        return host;
    }

    public final Resources getResources() {
        return host.getResources();
    }

    public View getView() {
        return view;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
