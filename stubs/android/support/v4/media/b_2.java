// Stand-in for R8's outlined helpers (renamed b_2): c maps a view visibility to a fragment operation state; k, l, r log.
package android.support.v4.media;

public final class b_2 {
    public static int c(int visibility) {
        return visibility == 0 ? 2 : visibility == 4 ? 4 : 3;
    }

    // k, l, r: log one value after the text built so far, then start the next line
    public static StringBuilder k(StringBuilder sb, int value, String tag, String next) {
        android.util.Log.d(tag, sb.append(value).toString());
        return new StringBuilder(next);
    }

    public static StringBuilder l(StringBuilder sb, Object value, String tag, String next) {
        android.util.Log.d(tag, sb.append(value).toString());
        return new StringBuilder(next);
    }

    public static void r(StringBuilder sb, String value, String tag) {
        android.util.Log.d(tag, sb.append(value).toString());
    }
}
