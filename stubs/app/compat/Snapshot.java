// Stand-in for the measurement proto of filter result data: bit words, newest timestamps and timestamp series.
package app.compat;

import java.util.List;

public final class Snapshot {
    public List presentFlags;
    public List valueFlags;
    public List points;
    public List series;

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(new Snapshot());
    }

    public static void setPresentFlags(Snapshot snapshot, List flags) {
        snapshot.presentFlags = flags;
    }

    public static void setValueFlags(Snapshot snapshot, List flags) {
        snapshot.valueFlags = flags;
    }

    public static void setPoints(Snapshot snapshot, List points) {
        snapshot.points = points;
    }

    public static void setSeries(Snapshot snapshot, List series) {
        snapshot.series = series;
    }
}
