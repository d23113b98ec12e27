// Stand-in for androidx.lifecycle's LifecycleRegistry (renamed): records the last event it was told.
package androidx.lifecycle;

public class s_2 {
    public k_2 lastEvent;

    // handleLifecycleEvent
    public void H0(k_2 event) {
        lastEvent = event;
    }
}
