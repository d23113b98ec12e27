// Stand-in for a Glide interface (renamed) with no member used here.
package pools;

public interface CharResult {
}
