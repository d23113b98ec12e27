// Stand-in for a Glide model loader (renamed): keeps what it loads through.
package handlers;

import app.handlers.Loader;

public final class ByteLoader implements Loader {
    public final int kind;

    public ByteLoader(int kind) {
        this.kind = kind;
    }
}
