// Stand-in for a Glide model loader (renamed).
package streams;

import app.handlers.Loader;

public final class ByteStreamLoader implements Loader {
    public ByteStreamLoader(Loader inner) {
    }
}
