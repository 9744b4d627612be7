/*
 * Gives one static entry point per call, so callers reach java.time types, a StrictMode policy
 * option and a notification channel lookup without touching those APIs directly; each method only
 * forwards its arguments and returns the library's result.
 */
package app.compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.StrictMode;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

// Static wrappers around java.time and platform APIs.

public abstract class CompatUtils {
    public static void enableUnbufferedIo(StrictMode.ThreadPolicy.Builder builder) {
        // Adds unbuffered I/O detection to the builder in place; callers still build the policy
        // themselves.
        builder.detectUnbufferedIo();
    }

    public static boolean isDuration(Object o) {
        return o instanceof Duration;
    }

    public static Duration addMillis(Duration duration, long milliseconds) {
        return duration.plusMillis(milliseconds);
    }

    public static DateTimeFormatter isoLocalDateTimeFormatter() {
        return DateTimeFormatter.ISO_LOCAL_DATE_TIME;
    }

    public static DateTimeFormatter asDateTimeFormatter(Object o) {
        // A null argument casts to null; any object that is not a formatter throws
        // ClassCastException.
        return (DateTimeFormatter) o;
    }

    public static Duration parseDuration(String duration) {
        // Expects ISO-8601 text such as PT1H30M, which yields 90 minutes; malformed text throws
        // DateTimeParseException.
        return Duration.parse(duration);
    }

    public static NotificationChannel getAvailabilityChannel(NotificationManager manager) {
        // Looks the channel up by a fixed id; the manager returns null when no channel with that
        // id exists.
        return manager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static DateTimeFormatter isoDateTimeFormatter() {
        return DateTimeFormatter.ISO_DATE_TIME;
    }

    public static Duration asDuration(Object o) {
        return (Duration) o;
    }

    public static Duration addSeconds(Duration duration, long seconds) {
        // Like the other add methods, this returns a new Duration and leaves the argument
        // unchanged; overflow throws ArithmeticException.
        return duration.plusSeconds(seconds);
    }

    public static Duration addHours(Duration duration, long hours) {
        return duration.plusHours(hours);
    }

    public static boolean isLocalDate(Object o) {
        return o instanceof LocalDate;
    }

    public static ZoneId systemDefaultZone() {
        return ZoneId.systemDefault();
    }

    public static Duration addMinutes(Duration duration, long minutes) {
        return duration.plusMinutes(minutes);
    }

    public static ZonedDateTime atZone(Instant instant, ZoneId zoneId) {
        return instant.atZone(zoneId);
    }

    public static Duration ofDays(long days) {
        return Duration.ofDays(days);
    }
}
