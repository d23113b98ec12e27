// Stand-in for a Glide model loader (renamed).
package handlers;

import com.bumptech.glide.load.model.ModelLoader;

public final class WrapperLoader implements ModelLoader {
    public WrapperLoader(int kind, Object factory) {
    }
}
