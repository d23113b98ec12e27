// Stand-in for a Glide model loader (renamed): keeps what it loads through.
package handlers;

import app.handlers.Loader;

public final class WrapperLoader implements Loader {
    public final int kind;
    public final Object factory;

    public WrapperLoader(int kind, Object factory) {
        this.kind = kind;
        this.factory = factory;
    }
}
