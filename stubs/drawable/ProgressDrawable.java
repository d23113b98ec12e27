// Stand-in for a progress-indicator drawable of Material (renamed): it animates while set to.
package drawable;

import android.graphics.drawable.Drawable;

public abstract class ProgressDrawable extends Drawable {
    public boolean animating;

    public void setAnimating(boolean animating) {
        this.animating = animating;
    }
}
