// Stand-in for Material's ViewUtils.getContentViewOverlay: removes drawables from the overlay of the owner's
// content view (android.R.id.content, or the root view).
package app.compat;

import android.view.View;

public final class EntrySinks {
    public static EntrySink forOwner(EntryOwner owner) {
        View root = owner.getRootView();
        View content = root.findViewById(android.R.id.content);
        return (content != null ? content : root).getOverlay()::remove;
    }
}
