// Stand-in for Glide's ModelLoaderFactory (renamed).
package handlers;

import app.handlers.Loader;

public interface LoaderFactory {
    Loader createLoader(LoaderRegistry registry);
}
