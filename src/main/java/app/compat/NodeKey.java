/*
 * A node name usable as a HashMap key: two keys are equal exactly when their names are equal.
 */
package app.compat;

// Names a node of a layout.
public final class NodeKey {
    public final String name;

    public NodeKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NodeKey && name.equals(((NodeKey) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
