// Stand-in for Material's NavigationView.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;

public class NavigationView extends c3.t {
    public c3.q_2 presenter;
    public d3.a_2 listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
