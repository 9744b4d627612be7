// Stand-in for Coil's requestManager lookup: one RequestTracker per target view.
package app.compat;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public final class RequestTrackers {
    /**
     * Coil keeps the tracker in a view tag, not in a weak map.
     */
    private static final Map<View, RequestTracker> TRACKERS = new WeakHashMap<>();

    private RequestTrackers() {
    }

    public static synchronized RequestTracker forView(View view) {
        RequestTracker tracker = TRACKERS.get(view);
        if (tracker == null) {
            tracker = new RequestTracker();
            TRACKERS.put(view, tracker);
        }
        return tracker;
    }
}
