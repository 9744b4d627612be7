package app.compat;

// A log record: level and tag.
public abstract class BaseRecord {
    public final int level;
    public final String tag;

    protected BaseRecord(int level, String tag) {
        this.level = level;
        this.tag = tag;
    }
}
