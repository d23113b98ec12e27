// Stand-in for Glide's ByteArrayLoader and its Converter.
package com.bumptech.glide.load.model;

public final class ByteArrayLoader implements ModelLoader {
    public ByteArrayLoader(int kind, Converter converter) {
    }

    public interface Converter {
        Object convert(byte[] bytes);

        Class getDataClass();
    }
}
