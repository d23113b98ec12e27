// Stand-in for a Glide model loader (renamed).
package handlers;

import app.handlers.Loader;

public final class StreamLoader implements Loader {
    public StreamLoader(Loader inner) {
    }
}
