package app.compat;

/** A data source that also knows each item's bottom position on screen (null when not shown). */
public interface ScopeProvider extends DataSource {
    ValueProvider getBottomPosition();
}
