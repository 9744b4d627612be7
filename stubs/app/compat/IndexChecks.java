// Stand-in for Kotlin's CollectionsKt.throwIndexOverflow.
package app.compat;

public final class IndexChecks {
    public static void throwIndexOverflow() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }
}
