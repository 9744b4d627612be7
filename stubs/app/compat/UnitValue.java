// Stand-in for Kotlin's Unit: both names are kotlin.Unit.INSTANCE.
package app.compat;

public final class UnitValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
    public static final kotlin.Unit UNIT = kotlin.Unit.INSTANCE;
}
