// Stand-in for an AndroidX core callback interface (renamed) with no members used here.
package k0;

public interface k_2 {
}
