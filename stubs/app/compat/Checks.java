// Stand-in for Kotlin's Intrinsics.areEqual and AndroidX's Preconditions/log helpers, under one renamed name.
package app.compat;

public final class Checks {
    public static boolean areEqual(Object a, Object b) {
        return kotlin.jvm.internal.Intrinsics.areEqual(a, b);
    }

    public static int requireNonNegative(int value) {
        if (value < 0) throw new IllegalArgumentException();
        return value;
    }

    public static void logError(Throwable error) {
        android.util.Log.e("Checks", "Unable to query", error);
    }
}
