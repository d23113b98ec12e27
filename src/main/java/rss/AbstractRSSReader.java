/*
 * Holds reusable counter and rounding-error arrays for RSS barcode readers, plus static helpers.
 * decrement and increment each scan a distances array and change by one the count at the smallest
 * or largest distance. isFinderPattern checks the width proportions and spread of four counts.
 */
package rss;

import com.google.zxing.oned.OneDReader;

/**
 * Shared scratch arrays for subclasses. oddCounts and evenCounts each hold half as many entries as
 * dataCharacterCounters, so 4 each.
 */
public abstract class AbstractRSSReader
        extends OneDReader {

    public final int[] decodeFinderCounters = new int[4];
    public final int[] dataCharacterCounters = new int[8];

    public final float[] oddRoundingErrors = new float[4];
    public final float[] evenRoundingErrors = new float[4];

    public final int[] oddCounts = new int[dataCharacterCounters.length >> 1];
    public final int[] evenCounts = new int[dataCharacterCounters.length >> 1];

    /**
     * Only the first counts.length distances are read, so distances must be at least that long. A
     * strict comparison makes the earliest index win ties; for example, distances {0.3, -0.2, 0.1,
     * -0.2} decrement counts[1]. An empty counts array throws when counts[0] is decremented.
     */
    public static void decrement(
            int[] counts, float[] distances) {
        int leastIndex = 0;
        float leastDistance = distances[0];
        for (int distanceIndex = 1;
             distanceIndex < counts.length;
             ++distanceIndex) {
            float distance = distances[distanceIndex];
            if (distance < leastDistance) {
                leastIndex = distanceIndex;
                leastDistance = distance;
            }
        } --counts[leastIndex];
    }

    /**
     * Mirror of decrement: increments the count with the largest distance. On a tie, the
     * earliest index wins.
     */
    public static void increment(
            int[] counts, float[] distances) {
        int greatestIndex = 0;
        float greatestDistance = distances[0];
        for (int distanceIndex = 1;
             distanceIndex < counts.length;
             ++distanceIndex) {
            float distance = distances[distanceIndex];
            if (distance > greatestDistance) {
                greatestIndex = distanceIndex;
                greatestDistance = distance;
            }
        } ++counts[greatestIndex];
    }

    /**
     * Needs at least four counts. For {10, 9, 2, 2}, the first two sum to 19 of 23, about 0.826,
     * which lies inside the 0.7916667 to 25/28 (about 0.893) window. If all counts are zero, the
     * ratio is NaN and fails the check.
     */
    public static boolean isFinderPattern(int[] counts) {
        int leftSum = counts[0] + counts[1];
        float ratio = (float) (leftSum)
                / (counts[2] + leftSum + counts[3]);
        if (!(ratio >= 0.7916667f && ratio <= 25.0f / 28.0f)) {
            return false;
        }
        int maxCount = Integer.MIN_VALUE;
        int minCount = Integer.MAX_VALUE;
        for (int count : counts) {
            if (count > maxCount) {
                maxCount = count;
            }
            if (count < minCount) {
                minCount = count;
            }
        }
        // For {10, 9, 2, 2}, 10 < 20 passes; with non-negative counts, any zero count makes this
        // false.
        return maxCount < (minCount * 10);
    }
}
