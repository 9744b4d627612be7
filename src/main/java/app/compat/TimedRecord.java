/*
 * Record that adds a code, timestamp, source and detail to the level and tag passed to BaseRecord,
 * all held in final fields.
 */
package app.compat;

public final class TimedRecord extends BaseRecord {
    public final int code;
    public final long timestamp;
    public final String source;
    public final String detail;

    public TimedRecord(int level, String tag, int code, long timestamp, String source, String detail) {
        super(level, tag);
        this.code = code;
        this.timestamp = timestamp;
        this.source = source;
        this.detail = detail;
    }
}
