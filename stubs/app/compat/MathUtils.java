// Stand-in for Kotlin's MathKt.roundToInt.
package app.compat;

public final class MathUtils {
    public static int round(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }
}
