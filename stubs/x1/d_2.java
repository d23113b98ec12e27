// Stand-in for Glide's BitmapPool (renamed); only its type is used here.
package x1;

public interface d_2 {
}
