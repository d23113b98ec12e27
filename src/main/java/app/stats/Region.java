package app.stats;

import com.google.zxing.ResultPoint;

/**
 * Identity is root alone. Two regions with different samples or selections but the same root are
 * equal.
 */
public final class Region {

    public final int root;
    public final int[] sample;
    public final ResultPoint[] selection;

    public Region(int root,
                  int firstKey, int secondKey,
                  int result, int[] sample) {
        this.root = root;
        this.sample = sample;
        // Both entries carry the same result value, converted to float.
        selection = new ResultPoint[]{new ResultPoint(
                firstKey, (float) result), new ResultPoint(
                secondKey, (float) result)};
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof Region)) {
            return false;
        }
        Region region = (Region) other;
        return root == region.root;
    }

    @Override
    public final int hashCode() {
        return root;
    }
}
