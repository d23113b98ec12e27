// Stand-in for Glide's RequestTracker: the requests, whether paused, and those waiting.
package com.bumptech.glide.manager;

import java.util.ArrayList;
import java.util.HashSet;

import com.bumptech.glide.request.Request;

public class RequestTracker {
    public final HashSet<Request> requests = new HashSet<>();
    public boolean isPaused;
    public final ArrayList<Request> pendingRequests = new ArrayList<>();
}
