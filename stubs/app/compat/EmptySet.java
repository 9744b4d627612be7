// Stand-in for Kotlin's EmptySet.
package app.compat;

public final class EmptySet {
    public static final java.util.Set INSTANCE = kotlin.collections.SetsKt.emptySet();
}
