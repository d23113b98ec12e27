// Stand-in for a Glide model loader (renamed).
package handlers;

import com.bumptech.glide.load.model.ModelLoader;

public final class ByteLoader implements ModelLoader {
    public ByteLoader(int kind) {
    }
}
