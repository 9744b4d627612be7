/*
 * Bundles the screen controller and three settings services in final fields that the constructor
 * sets once. As a Dependency128 it can be handed out under that type.
 */
package app.compat;

// The screen's services held together (key Dependency128, built by BindingsMapper).
public final class ScreenBindings implements Dependency128 {
    public final ScreenController screenController;
    public final ThemeSettings themeSettings;
    public final IconPackSettings iconPackSettings;
    public final AppSettings appSettings;

    /**
     * Arguments are stored as given; nothing here checks them or reads from them.
     */
    public ScreenBindings(ScreenController screenController, ThemeSettings themeSettings, IconPackSettings iconPackSettings, AppSettings appSettings) {
        this.screenController = screenController;
        this.themeSettings = themeSettings;
        this.iconPackSettings = iconPackSettings;
        this.appSettings = appSettings;
    }
}
