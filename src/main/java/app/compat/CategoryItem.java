package app.compat;

// A page's entry in the settings categories; mask marks the arguments left at their defaults.
public final class CategoryItem extends BaseItem {
    public final boolean selected;
    public final int level;
    public final boolean expanded;

    public CategoryItem(CharSequence title, boolean selected, int level, boolean expanded, int mask) {
        super(title, null);
        this.selected = (mask & 2) == 0 && selected;
        this.level = level;
        this.expanded = (mask & 8) == 0 && expanded;
    }
}
