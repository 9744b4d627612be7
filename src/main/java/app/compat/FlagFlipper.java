package app.compat;

// Holds a flag that FlagFlipCoroutine sets.
public final class FlagFlipper {
    public boolean flag;

    public static void flip(FlagFlipper source, boolean flag) {
        source.flag = flag;
    }
}
