// Stand-in for a Glide model loader (renamed): keeps what it loads through.
package streams;

import app.handlers.Loader;

public final class ByteStreamLoader implements Loader {
    public final Loader inner;

    public ByteStreamLoader(Loader inner) {
        this.inner = inner;
    }
}
