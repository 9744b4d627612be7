package app.compat;

import java.util.HashMap;

// The laid-out nodes by key.
public final class NodeIndex {
    public final HashMap<NodeKey, NodeEntry> entries = new HashMap<>();

    public NodeEntry find(NodeKey key) {
        return entries.get(key);
    }
}
