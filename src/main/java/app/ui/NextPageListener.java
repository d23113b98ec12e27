package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.beranda.BerandaFragmentAgt;
import app.beranda.BerandaFragmentPtg;

/**
 * A ViewModel factory that builds models by their no-argument constructor, and the home pagers' page
 * listener: kind 0 keeps BerandaFragmentAgt's next page one after the page shown, any other kind
 * BerandaFragmentPtg's.
 */
public class NextPageListener implements ViewModelProvider.Factory, ViewPager.OnPageChangeListener {
    public int kind;

    public NextPageListener(int kind) {
        this.kind = kind;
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
        if (kind == 0) {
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
