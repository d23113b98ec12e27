// Stand-in for an R8 outlined string helper (renamed n.TextJoiner).
package n;

public final class TextJoiner {
    private TextJoiner() {
    }

    public static String join(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }
}
