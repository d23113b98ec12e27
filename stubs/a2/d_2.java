// Stand-in for Glide's ModelLoaderFactory (renamed).
package a2;

public interface d_2 {
    v k(b0_2 multiFactory);
}
