// Stand-in for Glide's BytesResource (renamed).
package decoders;

import resources.LoadedResource;

public final class ByteArrayData implements LoadedResource {
    public final byte[] bytes;

    public ByteArrayData(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public Object get() {
        return bytes;
    }
}
