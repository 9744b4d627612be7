// Stand-in for the measurement proto of one filter's newest timestamp (index, seconds).
package app.compat;

public final class Point2 {
    public int key;
    public long timestamp;

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(new Point2());
    }

    public static void setKey(Point2 point, int key) {
        point.key = key;
    }

    public static void setTimestamp(Point2 point, long timestamp) {
        point.timestamp = timestamp;
    }
}
