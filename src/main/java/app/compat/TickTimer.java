/*
 * A single-method interface for anything advanced one step per tick call.
 */
package app.compat;

public interface TickTimer {
    void tick();
}
