package app.compat;

// A setting that an enable/disable button pair switches.
public interface StateProvider {
    void setActive(boolean active);
}
