package rss;

import com.google.zxing.ResultPoint;

/**
 * Identity is value alone. Two finder patterns with different startEnd or resultPoints but the
 * same value are equal.
 */
public final class FinderPattern {

    public final int value;
    public final int[] startEnd;
    public final ResultPoint[] resultPoints;

    public FinderPattern(int value,
                  int start, int end,
                  int rowNumber, int[] startEnd) {
        this.value = value;
        this.startEnd = startEnd;
        // Both points lie on the same row, converted to float.
        resultPoints = new ResultPoint[]{new ResultPoint(
                start, (float) rowNumber), new ResultPoint(
                end, (float) rowNumber)};
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof FinderPattern)) {
            return false;
        }
        FinderPattern that = (FinderPattern) other;
        return value == that.value;
    }

    @Override
    public final int hashCode() {
        return value;
    }
}
