// Stand-in for AndroidX Lifecycle's VIEW_MODEL_KEY holder (renamed).
package i3;

public final class e {
    public static final e l = new e();
}
