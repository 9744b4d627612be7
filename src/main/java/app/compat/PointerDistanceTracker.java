package app.compat;

import android.view.View;

// Measures how far a pointer is from the nodes of a view.
public final class PointerDistanceTracker {
    public final NodeIndex nodes;
    public final View host;

    public PointerDistanceTracker(NodeIndex nodes, View host) {
        this.nodes = nodes;
        this.host = host;
    }
}
