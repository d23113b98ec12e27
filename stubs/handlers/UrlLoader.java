// Stand-in for a Glide model loader (renamed).
package handlers;

import app.handlers.Loader;

public final class UrlLoader implements Loader {
    public UrlLoader(Loader inner, int kind) {
    }
}
