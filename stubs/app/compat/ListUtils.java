// Stand-in for Kotlin's CollectionsKt.collectionSizeOrDefault.
package app.compat;

public final class ListUtils {
    public static int sizeOrDefault(Iterable items, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }
}
