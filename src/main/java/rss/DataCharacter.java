package rss;

public class DataCharacter {

    public final int value;
    public final int checksumValue;

    public DataCharacter(int value, int checksumValue) {
        this.value = value;
        this.checksumValue = checksumValue;
    }

    /**
     * Two characters are equal only when both fields match in the same order.
     */
    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof DataCharacter)) {
            return false;
        }
        DataCharacter that = (DataCharacter) other;
        return value == that.value
                && checksumValue == that.checksumValue;
    }

    @Override
    public final int hashCode() {
        // XOR agrees with equals, but (a,b) and (b,a) get the same hash.
        return value ^ checksumValue;
    }

    @Override
    public final String toString() {
        // Example: value 3, checksum value 7 gives "3(7)".
        return value + "(" + checksumValue + ")";
    }
}
