// Stand-in for Glide's BytesResource.
package com.bumptech.glide.load.resource.bytes;

import com.bumptech.glide.load.engine.Resource;

public final class BytesResource implements Resource {
    public final byte[] bytes;

    /**
     * No null check, unlike the library.
     */
    public BytesResource(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public Object get() {
        return bytes;
    }
}
