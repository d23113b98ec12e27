// Stand-in for Glide's RequestTracker (renamed): the requests, whether paused, and those waiting.
package network;

import java.util.ArrayList;
import java.util.HashSet;

import request.LoadRequest;

public class RequestRegistry {
    public final HashSet<LoadRequest> requests = new HashSet<>();
    public boolean isPaused;
    public final ArrayList<LoadRequest> pendingRequests = new ArrayList<>();
}
