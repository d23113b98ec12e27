// Stand-in for LocalBroadcastManager (renamed): its lock and its pending broadcasts.
package broadcast;

import java.util.ArrayList;

import support.CompatHelper;

public class BroadcastQueue {
    public final Object lock = new Object();
    public final ArrayList<CompatHelper> pending = new ArrayList<>();
}
