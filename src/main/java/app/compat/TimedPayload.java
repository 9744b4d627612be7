/*
 * Immutable pair of a timestamp and a payload.
 */
package app.compat;

public final class TimedPayload {
    public final long timestamp;
    public final Payload payload;

    public TimedPayload(long timestamp, Payload payload) {
        this.timestamp = timestamp;
        this.payload = payload;
    }
}
