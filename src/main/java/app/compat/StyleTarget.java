package app.compat;

// A styled element: its key and its size factor.
public final class StyleTarget {
    public final String key;
    public final float value;

    public StyleTarget(String key, float value) {
        this.key = key;
        this.value = value;
    }
}
