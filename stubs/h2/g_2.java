// Stand-in for Glide's RequestManagerFragment (renamed).
package h2;

public class g_2 {
}
