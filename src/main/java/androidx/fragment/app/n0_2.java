// Renamed AndroidX Fragment internal: a ViewModel factory whose kind is g; the app also uses kinds 0 and 1 as the
// home pagers' page listener, keeping their next page (BerandaFragmentAgt, BerandaFragmentPtg) one after the page shown.
package androidx.fragment.app;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.beranda.BerandaFragmentAgt;
import app.beranda.BerandaFragmentPtg;

public class n0_2 implements ViewModelProvider.Factory, ViewPager.OnPageChangeListener {
    public int g;

    public n0_2(int g) {
        this.g = g;
    }

    @Override
    public ViewModel create(Class modelClass) {
        try {
            return (ViewModel) modelClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (g == 0) {
            BerandaFragmentAgt.nextPage = position + 1;
        } else {
            BerandaFragmentPtg.nextPage = position + 1;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
