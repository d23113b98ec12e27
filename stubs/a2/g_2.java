// Stand-in for Glide's ByteArrayLoader (renamed).
package a2;

public final class g_2 implements v {
    public g_2(int kind, w_2 converter) {
    }
}
