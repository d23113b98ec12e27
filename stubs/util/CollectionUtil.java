// Stand-in for Glide's Util (renamed): a copy of a collection to loop over.
package util;

import java.util.ArrayList;
import java.util.Collection;

import request.LoadRequest;

public final class CollectionUtil {
    public static Iterable<LoadRequest> snapshot(Collection<LoadRequest> items) {
        return new ArrayList<>(items);
    }
}
