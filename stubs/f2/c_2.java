// Stand-in for Glide's GifDrawable (renamed): only its type is checked here.
package f2;

import android.graphics.drawable.Drawable;

public abstract class c_2 extends Drawable {
}
