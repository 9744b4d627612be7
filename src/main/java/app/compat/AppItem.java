package app.compat;

// An app row with the icon the pack gives it.
public final class AppItem extends BaseItem {
    public final IconPackEntry app;
    public final IconPackProvider provider;

    public AppItem(IconPackEntry app, IconPackProvider provider) {
        super(app.name, null);
        this.app = app;
        this.provider = provider;
    }

    @Override
    public void bind(ClickInfo holder) {
        holderData = provider.iconFor(app);
        super.bind(holder);
    }
}
