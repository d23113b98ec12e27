// Stand-in for LocalBroadcastManager: its lock and its pending broadcasts.
package androidx.localbroadcastmanager.content;

import java.util.ArrayList;

import support.CompatHelper;

public class LocalBroadcastManager {
    public final Object lock = new Object();
    public final ArrayList<CompatHelper> pending = new ArrayList<>();
}
