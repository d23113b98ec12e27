// Stand-in for Glide's BitmapPool (renamed).
package cache;

public class BitmapCache {
}
