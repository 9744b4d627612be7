package app.compat;

/** The state object a wallpaper card holds where a header holds its container. */
public final class SharedState {
    public static Object obtain() {
        return new SharedState();
    }
}
