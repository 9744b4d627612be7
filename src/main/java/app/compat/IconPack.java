package app.compat;

import android.content.ComponentName;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

// An installed icon pack: the drawable its appfilter names for each component, and the
// installed apps it covers.
public final class IconPack implements Iterable<IconPackEntry> {
    public final String packageName;
    public final Map<ComponentName, String> drawables;
    public final List<IconPackEntry> entries;

    public IconPack(String packageName, Map<ComponentName, String> drawables, List<IconPackEntry> entries) {
        this.packageName = packageName;
        this.drawables = drawables;
        this.entries = entries;
    }

    @Override
    public Iterator<IconPackEntry> iterator() {
        return entries.iterator();
    }
}
