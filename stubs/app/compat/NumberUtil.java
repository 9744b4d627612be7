// Stand-in for Kotlin's MathKt.roundToInt under another name: the same as MathUtils.round.
package app.compat;

public final class NumberUtil {
    public static int round(float value) {
        return MathUtils.round(value);
    }
}
