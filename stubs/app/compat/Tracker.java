// Stand-in for the measurement SDK's flag-read hook; reading has no effect here.
package app.compat;

public final class Tracker {
    public static void begin() {
    }
}
