// Stand-in for Glide's MultiModelLoaderFactory: finds the loader for a model and data class.
package com.bumptech.glide.load.model;

public abstract class MultiModelLoaderFactory {
    public abstract ModelLoader build(Class modelClass, Class dataClass);
}
