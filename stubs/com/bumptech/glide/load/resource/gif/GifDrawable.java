// Stand-in for Glide's GifDrawable: only its type is checked here.
package com.bumptech.glide.load.resource.gif;

import android.graphics.drawable.Drawable;

public abstract class GifDrawable extends Drawable {
}
