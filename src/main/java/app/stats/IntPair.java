package app.stats;

public class IntPair {

    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Two pairs are equal only when both fields match in the same order.
     */
    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof IntPair)) {
            return false;
        }
        IntPair pair = (IntPair) other;
        return first == pair.first
                && second == pair.second;
    }

    @Override
    public final int hashCode() {
        // XOR agrees with equals, but (a,b) and (b,a) get the same hash.
        return first ^ second;
    }

    @Override
    public final String toString() {
        // Example: first 3, second 7 gives "3(7)".
        return first + "(" + second + ")";
    }
}
