// Stand-in for kotlin.jvm.internal.Intrinsics (renamed o5): the null checks the code calls.
package o5;

public final class Intrinsics {
    private Intrinsics() {
    }

    public static void checkExpressionValueIsNotNull(Object value, String expression) {
        if (value == null) {
            throw new IllegalStateException(expression + " must not be null");
        }
    }

    public static void throwNpe() {
        throw new NullPointerException();
    }
}
