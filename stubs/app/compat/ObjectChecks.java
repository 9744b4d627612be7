// Stand-in for Kotlin's Intrinsics.checkNotNull.
package app.compat;

public final class ObjectChecks {
    public static void check(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }
}
