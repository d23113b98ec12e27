// Stand-in for Glide's DataRewinder (renamed).
package lifecycle;

public interface Resettable {
    void reset();
}
