// Stand-in for a Glide model loader (renamed): keeps what it loads through.
package handlers;

import app.handlers.Loader;

public final class StreamLoader implements Loader {
    public final Loader inner;

    public StreamLoader(Loader inner) {
        this.inner = inner;
    }
}
