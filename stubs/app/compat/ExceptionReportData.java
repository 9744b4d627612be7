// Stand-in for crashlytics' AutoValue exception record: type, reason, frames, the causing exception, overflow count.
package app.compat;

public final class ExceptionReportData extends ExceptionReport {
    public final Object type;
    public final Object reason;
    public final Object frames;
    public final Object causedBy;
    public final int overflowCount;

    public ExceptionReportData(Object type, Object reason, Object frames, Object causedBy, int overflowCount) {
        this.type = type;
        this.reason = reason;
        this.frames = frames;
        this.causedBy = causedBy;
        this.overflowCount = overflowCount;
    }
}
