package app.compat;

// Run when a sheet switch is turned on or off.
public interface SwitchAction {
    void run(PayloadItem item);
}
