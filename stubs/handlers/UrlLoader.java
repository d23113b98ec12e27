// Stand-in for a Glide model loader (renamed).
package handlers;

import com.bumptech.glide.load.model.ModelLoader;

public final class UrlLoader implements ModelLoader {
    public UrlLoader(ModelLoader inner, int kind) {
    }
}
