/*
 * A content frame that routes panel events to its CompatDelegate. A touch down outside its bounds
 * closes panel 0 and is consumed, key events go to the delegate first, and background resources
 * are resolved through AppCompatResources.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.ContentFrameLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;

public final class DecorContentLayout extends ContentFrameLayout 
{
  public final CompatDelegate delegate;

  public DecorContentLayout(CompatDelegate owner, ContextThemeWrapper context) {
    super(context, null);
    delegate = owner;
  }

  @Override
  public final boolean onInterceptTouchEvent(MotionEvent event) {
    // Only ACTION_DOWN is tested, and returning true takes the gesture away from the children.
    if ((event.getAction() == MotionEvent.ACTION_DOWN)
        && (isOutOfBounds((int) event.getX(), (int) event.getY()))) {
      delegate.closePanel(delegate.getPanelState(0), true);
      return true;
    }

    return super.onInterceptTouchEvent(event);
  }

  @Override
  public final boolean dispatchKeyEvent(KeyEvent event) {
    // When the delegate handles the key, normal view dispatch is skipped.
    return delegate.dispatchKeyEvent(event) ? true : super.dispatchKeyEvent(event);
  }

  // True when the point lies more than 5 pixels outside this view.
  private boolean isOutOfBounds(int x, int y) {
    // A negative slop keeps x = -5 inside, while x = -6 or x = width + 6 counts as outside.
    final int slop = -5;
    return (x < slop) || (y < slop)
        || (x > (getWidth() + (-slop))) || (y > (getHeight() + -slop));

  }

  @Override
  public final void setBackgroundResource(int resId) {
    setBackgroundDrawable(AppCompatResources.getDrawable(getContext(),
        resId));
  }

}
