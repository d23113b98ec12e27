// Stand-in for an OkHttp header helper (renamed).
package text;

public final class Util {
    public static boolean headerEquals(String expected, String value) {
        return expected.equalsIgnoreCase(value);
    }
}
