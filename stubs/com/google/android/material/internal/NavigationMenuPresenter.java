// Stand-in for Material's NavigationMenuPresenter.
package com.google.android.material.internal;

import android.view.View;
import android.view.ViewGroup;

public class NavigationMenuPresenter {
    public int paddingTopDefault;
    public View menuView;
    public ViewGroup headerLayout;
    public boolean isBehindStatusBar;
}
