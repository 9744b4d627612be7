// Stand-in for Kotlin's Intrinsics.stringPlus.
package app.compat;

public final class StringUtil {
    public static String concat(String a, Object b) {
        return kotlin.jvm.internal.Intrinsics.stringPlus(a, b);
    }
}
