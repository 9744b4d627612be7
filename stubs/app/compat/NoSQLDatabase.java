// Stand-in for Kotlin's SetsKt.setOf (a read-only set in element order).
package app.compat;

public final class NoSQLDatabase {
    public static java.util.Set collectionOf(Object[] elements) {
        return kotlin.collections.SetsKt.setOf(elements);
    }
}
