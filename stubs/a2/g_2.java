// Stand-in for Glide's ByteArrayLoader (renamed): loads a byte[] model through its converter.
package a2;

public final class g_2 implements v {
    public final int kind;
    public final w_2 converter;

    public g_2(int kind, w_2 converter) {
        this.kind = kind;
        this.converter = converter;
    }
}
