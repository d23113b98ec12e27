// Stand-in for Glide's MultiModelLoaderFactory (renamed): finds the loader for a model and data class.
package handlers;

import app.handlers.Loader;

public interface LoaderRegistry {
    Loader getLoader(Class modelClass, Class dataClass);
}
