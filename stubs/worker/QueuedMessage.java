// Stand-in for Glide's ActiveResources.ResourceWeakReference (renamed).
package worker;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class QueuedMessage extends WeakReference<Object> {
    public QueuedMessage(Object resource, ReferenceQueue<Object> queue) {
        super(resource, queue);
    }
}
