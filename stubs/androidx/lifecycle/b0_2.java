// Stand-in for androidx.lifecycle's ProcessLifecycleOwner (renamed): counts of resumed and started activities.
package androidx.lifecycle;

public class b0_2 {
    public int g;
    public int h;
    public boolean i = true;
    public boolean j = true;
    public final s_2 l = new s_2();
}
