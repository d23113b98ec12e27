// Stand-in for Glide's ActiveResources (renamed): cleared references are handed to its handler.
package worker;

import android.os.Handler;

import java.lang.ref.ReferenceQueue;

public class ProcessingWorker {
    public final ReferenceQueue<Object> queue = new ReferenceQueue<>();
    public final Handler handler;

    public ProcessingWorker(Handler handler) {
        this.handler = handler;
    }
}
