// Stand-in for Glide's ActiveResources: cleared references are handed to its handler.
package com.bumptech.glide.load.engine;

import android.os.Handler;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class ActiveResources {
    public final ReferenceQueue<Object> queue = new ReferenceQueue<>();
    public final Handler handler;

    public ActiveResources(Handler handler) {
        this.handler = handler;
    }

    public static class ResourceWeakReference extends WeakReference<Object> {
        public ResourceWeakReference(Object resource, ReferenceQueue<Object> queue) {
            super(resource, queue);
        }
    }
}
