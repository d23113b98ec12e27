// Stand-in for Glide's ByteBufferUtil.SafeArray (renamed).
package buffers;

public final class ByteArraySlice {
    public final byte[] array;
    public final int offset;
    public final int length;

    public ByteArraySlice(byte[] array, int offset, int length) {
        this.array = array;
        this.offset = offset;
        this.length = length;
    }
}
