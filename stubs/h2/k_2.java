// Stand-in for Glide's SupportRequestManagerFragment (renamed).
package h2;

public class k_2 {
}
