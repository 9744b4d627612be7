package app.compat;

// Waits for a value: resume hands it over.
public interface ActionTarget {
    void resume(Object value);
}
