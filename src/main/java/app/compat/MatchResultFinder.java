/*
 * Scans items in list order and returns the first qualifying one with its view, or null.
 */
package app.compat;

import android.graphics.Rect;
import android.view.View;

import java.util.List;

public final class MatchResultFinder {
    // The first shown item (its position is known) that has a widget view.
    public static MatchResult find(DataSource source, List items, List positions) {
        for (int i = 0; i < items.size(); i++) {
            // positions is read at the same index, so it must be at least as long as items.
            View view = positions.get(i) != null ? source.widgetViewFor(((ItemEntry) items.get(i)).key) : null;
            if (view != null) {
                Rect bounds = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                return new MatchResult(i, new MatchResult.ViewRef(view, bounds));
            }
        }
        return null;
    }
}
