// Stand-in for Kotlin's Unit under another name: kotlin.Unit.INSTANCE.
package app.compat;

public final class UnitResult {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
