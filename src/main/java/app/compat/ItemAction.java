package app.compat;

// What a sheet tile does.
public interface ItemAction {
    void run(SheetHost sheet);
}
