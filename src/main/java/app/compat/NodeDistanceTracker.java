package app.compat;

import android.view.View;

// Measures how far a node's centre is from the other nodes of a view.
public final class NodeDistanceTracker {
    public final NodeIndex nodes;
    public final View host;

    public NodeDistanceTracker(NodeIndex nodes, View host) {
        this.nodes = nodes;
        this.host = host;
    }
}
