// Stand-in for Glide's ByteArrayLoader.Converter (renamed).
package a2;

public interface w_2 {
    Object n(byte[] bytes);

    Class a();
}
