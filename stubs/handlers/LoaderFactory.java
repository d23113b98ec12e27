// Stand-in for Glide's ModelLoaderFactory (renamed).
package handlers;

import com.bumptech.glide.load.model.ModelLoader;

public interface LoaderFactory {
    ModelLoader createLoader(LoaderRegistry registry);
}
