// Stand-in for a Glide model loader (renamed).
package streams;

import com.bumptech.glide.load.model.ModelLoader;

public final class ByteStreamLoader implements ModelLoader {
    public ByteStreamLoader(ModelLoader inner) {
    }
}
