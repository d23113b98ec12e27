// Stand-in for Glide's MultiModelLoaderFactory (renamed).
package a2;

public class b0_2 {
}
