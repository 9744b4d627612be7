package app.compat;

// Shows bottom sheets, one at a time.
public final class SheetManager {
    public SheetHost current;

    public void show(SheetHost sheet) {
        if (current != null) {
            current.dismiss();
        }
        current = sheet;
        sheet.show();
    }
}
