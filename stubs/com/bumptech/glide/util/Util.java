// Stand-in for Glide's Util: a copy of a collection to loop over.
package com.bumptech.glide.util;

import java.util.ArrayList;
import java.util.Collection;

import com.bumptech.glide.request.Request;

public final class Util {
    public static Iterable<Request> getSnapshot(Collection<Request> items) {
        return new ArrayList<>(items);
    }
}
