// Stand-in for Kotlin's StringsKt helpers (substringAfter takes the delimiter first).
package app.compat;

import java.util.List;
import kotlin.text.StringsKt;

public final class StringUtils {
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean startsWith(String text, char c) {
        return StringsKt.startsWith(text, c, false);
    }

    public static String substringAfter(String delimiter, String text) {
        return StringsKt.substringAfter(text, delimiter, text);
    }

    public static List split(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static boolean isBlank(String text) {
        return StringsKt.isBlank(text);
    }
}
