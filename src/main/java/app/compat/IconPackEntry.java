package app.compat;

import android.content.ComponentName;

import java.text.Collator;
import java.util.Comparator;

// One launcher app as the icon-pack screens see it: its component, label and icon colour.
public class IconPackEntry {
    public static final Comparator<IconPackEntry> defaultComparator = (a, b) -> a.name.toString().compareTo(b.name.toString());
    // Smart order reads labels as people do: case and accents don't come first.
    public static final Comparator<IconPackEntry> smartComparator = (a, b) -> Collator.getInstance().compare(a.name.toString(), b.name.toString());

    public final ComponentName component;
    public final String packageName;
    public final CharSequence name;
    public final ItemTitle title;
    public final int color;

    public IconPackEntry(ComponentName component, CharSequence name, int color) {
        this.component = component;
        this.packageName = component.getPackageName();
        this.name = name;
        this.title = new ItemTitle(name);
        this.color = color;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof IconPackEntry && component.equals(((IconPackEntry) o).component);
    }

    @Override
    public int hashCode() {
        return component.hashCode();
    }

    @Override
    public String toString() {
        return "IconPackEntry(" + component.flattenToShortString() + ", " + name + ')';
    }
}
