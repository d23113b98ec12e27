// Stand-in for a Glide interface (renamed) with no member used here.
package w2;

public interface a_2 {
}
