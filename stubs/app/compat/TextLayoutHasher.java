// Stand-in for androidx.core's ObjectsCompat.hash.
package app.compat;

import java.util.Objects;

public final class TextLayoutHasher {
    public static int hash(Object... values) {
        return Objects.hash(values);
    }
}
