// Stand-in for a Glide model loader (renamed): keeps what it loads through.
package handlers;

import app.handlers.Loader;

public final class UrlLoader implements Loader {
    public final Loader inner;
    public final int kind;

    public UrlLoader(Loader inner, int kind) {
        this.inner = inner;
        this.kind = kind;
    }
}
