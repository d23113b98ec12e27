// Stand-in for Glide's MultiModelLoaderFactory (renamed): finds the loader for a model and data class.
package handlers;

import com.bumptech.glide.load.model.ModelLoader;

public interface LoaderRegistry {
    ModelLoader getLoader(Class modelClass, Class dataClass);
}
