// Stand-in for Glide's Options (renamed).
package t1;

public final class j_2 {
}
