// Stand-in for a Glide model loader (renamed).
package handlers;

import app.handlers.Loader;

public final class ByteLoader implements Loader {
    public ByteLoader(int kind) {
    }
}
