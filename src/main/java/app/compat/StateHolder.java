/*
 * Base class that keeps a single state object, fixed at construction and readable through the
 * public field.
 */
package app.compat;

public abstract class StateHolder {
    public final Object state;

    protected StateHolder(Object state) {
        this.state = state;
    }
}
