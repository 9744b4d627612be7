/*
 * StateHolder subclass that passes null to its base constructor.
 */
package app.compat;

public final class DefaultStateHolder extends StateHolder {
    protected DefaultStateHolder() {
        super(null);
    }
}
