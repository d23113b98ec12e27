// Stand-in for AndroidX Lifecycle's CreationExtras.Empty (renamed).
package u0;

public final class a_2 extends b_2 {
    public static final a_2 b = new a_2();
}
