// Stand-in for Kotlin's Android SDK probe: the API level, or null when it can't be read.
package app.compat;

public final class PlatformVersion {
    public static final Integer apiLevel = read();

    private static Integer read() {
        try {
            return Class.forName("android.os.Build$VERSION").getField("SDK_INT").getInt(null);
        } catch (Throwable e) {
            return null;
        }
    }
}
