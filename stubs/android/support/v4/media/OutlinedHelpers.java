// Stand-in for R8's outlined helpers: operationStateOf maps a view visibility to a fragment operation state; logAndStart and log log.
package android.support.v4.media;

public final class OutlinedHelpers {
    public static int operationStateOf(int visibility) {
        return visibility == 0 ? 2 : visibility == 4 ? 4 : 3;
    }

    // logAndStart, log: log one value after the text built so far, then start the next line
    public static StringBuilder logAndStart(StringBuilder sb, int value, String tag, String next) {
        android.util.Log.d(tag, sb.append(value).toString());
        return new StringBuilder(next);
    }

    public static StringBuilder logAndStart(StringBuilder sb, Object value, String tag, String next) {
        android.util.Log.d(tag, sb.append(value).toString());
        return new StringBuilder(next);
    }

    public static void log(StringBuilder sb, String value, String tag) {
        android.util.Log.d(tag, sb.append(value).toString());
    }
}
