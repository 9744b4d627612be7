package app.compat;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;

/** java.time calls kept apart from their callers (API 26 and up). */
public final class ZoneUtils {
    private ZoneUtils() {}

    public static ZonedDateTime ofInstant(Instant instant, ZoneId zone) {
        return ZonedDateTime.ofInstant(instant, zone);
    }

    public static ZoneId systemDefault() {
        return ZoneId.systemDefault();
    }
}
