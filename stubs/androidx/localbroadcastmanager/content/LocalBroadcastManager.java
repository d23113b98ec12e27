// Stand-in for LocalBroadcastManager: its lock and its pending broadcasts (only their type is used).
package androidx.localbroadcastmanager.content;

import java.util.ArrayList;

public class LocalBroadcastManager {
    public final Object lock = new Object();
    public final ArrayList<BroadcastRecord> pending = new ArrayList<>();

    public static final class BroadcastRecord {
    }
}
