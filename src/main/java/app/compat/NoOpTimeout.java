/*
 * A Timeout that ignores any deadline or timeout it is given, returns itself so calls can be
 * chained, and never throws when checked.
 */
package app.compat;

import java.util.concurrent.TimeUnit;

public final class NoOpTimeout extends Timeout {
    @Override
    public final Timeout deadline(long deadline) {
        return this;
    }

    @Override
    public final Timeout timeout(long timeout, TimeUnit timeUnit) {
        return this;
    }

    @Override
    public final void throwIfReached() {
    }
}
