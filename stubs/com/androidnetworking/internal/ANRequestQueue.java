// Stand-in for Fast Android Networking's ANRequestQueue: the requests under way, cancellable by a filter.
package com.androidnetworking.internal;

import com.androidnetworking.common.ANRequest;

import java.util.HashSet;
import java.util.Set;

public class ANRequestQueue {

    public interface RequestFilter {
        boolean apply(ANRequest request);
    }

    private static final ANRequestQueue INSTANCE = new ANRequestQueue();

    private final Set<ANRequest> requests = new HashSet<>();

    public static ANRequestQueue getInstance() {
        return INSTANCE;
    }

    public synchronized void addRequest(ANRequest request) {
        requests.add(request);
    }

    public synchronized void finish(ANRequest request) {
        requests.remove(request);
    }

    /**
     * Ignores forceCancel and only sets the flag; the library also cancels the network call.
     */
    public synchronized void cancel(RequestFilter filter, boolean forceCancel) {
        for (ANRequest request : requests) {
            if (filter.apply(request)) {
                request.cancelled = true;
            }
        }
    }
}
