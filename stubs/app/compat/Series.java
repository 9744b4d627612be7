// Stand-in for the measurement proto of one sequence filter's timestamps (index, seconds).
package app.compat;

import java.util.List;

public final class Series {
    public int key;
    public List timestamps;

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(new Series());
    }

    public static void setKey(Series series, int key) {
        series.key = key;
    }

    public static void setTimestamps(Series series, List timestamps) {
        series.timestamps = timestamps;
    }
}
