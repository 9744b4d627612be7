package app.compat;

// Holds one value; BaseHolder passes null.
public class ObjectHolder {
    public final Object value;

    protected ObjectHolder(Object value) {
        this.value = value;
    }
}
