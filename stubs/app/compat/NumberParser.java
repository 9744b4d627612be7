// Stand-in for Kotlin's StringsKt.toIntOrNull.
package app.compat;

public final class NumberParser {
    public static Integer parse(String text) {
        return kotlin.text.StringsKt.toIntOrNull(text);
    }
}
