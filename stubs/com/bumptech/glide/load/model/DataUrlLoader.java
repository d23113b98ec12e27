// Stand-in for Glide's DataUrlLoader.
package com.bumptech.glide.load.model;

public final class DataUrlLoader implements ModelLoader {
    public DataUrlLoader(app.ui.ResponseListener decoder) {
    }
}
