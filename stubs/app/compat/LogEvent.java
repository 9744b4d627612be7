// Stand-in for datatransport's LogSourceMetrics: a log source and the list of its dropped-event counts.
package app.compat;

import java.util.List;

public final class LogEvent {
    public final String logSource;
    public final List logEventDropped;

    public LogEvent(String logSource, List logEventDropped) {
        this.logSource = logSource;
        this.logEventDropped = logEventDropped;
    }
}
