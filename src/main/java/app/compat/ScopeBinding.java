/*
 * Holds four services in final fields that the constructor sets once. As a Dependency33 it can be
 * handed out wherever that type is asked for.
 */
package app.compat;

// The title and icon-pack services held together (key Dependency33, built by ResizeDialogFactory).
public final class ScopeBinding implements Dependency33 {
    public final TitleSettings titleSettings;
    public final TitleHost titleHost;
    public final IconPackProvider iconPackProvider;
    public final ResourceProvider resourceProvider;

    /**
     * Each argument is stored as given, with no null checks or copies.
     */
    public ScopeBinding(TitleSettings titleSettings, TitleHost titleHost, IconPackProvider iconPackProvider, ResourceProvider resourceProvider) {
        this.titleSettings = titleSettings;
        this.titleHost = titleHost;
        this.iconPackProvider = iconPackProvider;
        this.resourceProvider = resourceProvider;
    }
}
