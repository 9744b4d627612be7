// Stand-in for the measurement service that owns the audience state; config is its Config.
package app.compat;

public final class StateOwner {
    public final Object config;

    public StateOwner(Object config) {
        this.config = config;
    }
}
