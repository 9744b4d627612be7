package app.compat;

public final class Utils {
    private Utils() {}

    /** A duration as hours, minutes and seconds, e.g. 1h 2m 3s; below a second, 0s. */
    public static String formatDuration(long millis) {
        long seconds = millis / 1000;
        StringBuilder text = new StringBuilder();
        if (seconds >= 3600) text.append(seconds / 3600).append("h ");
        if (seconds >= 60) text.append(seconds / 60 % 60).append("m ");
        return text.append(seconds % 60).append('s').toString();
    }
}
