package app.compat;

// A configuration with a source and flags; BaseDefaults passes none.
public abstract class ConfigBase {
    public final Object source;
    public final int flags;

    protected ConfigBase(Object source, int flags) {
        this.source = source;
        this.flags = flags;
    }
}
