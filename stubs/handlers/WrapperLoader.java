// Stand-in for a Glide model loader (renamed).
package handlers;

import app.handlers.Loader;

public final class WrapperLoader implements Loader {
    public WrapperLoader(int kind, Object factory) {
    }
}
