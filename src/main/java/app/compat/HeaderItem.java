/*
 * A list row that is either a titled header drawn by BaseItem or, when given a height, a blank
 * full-width view of that many pixels. A height of 0 selects the titled form.
 */
package app.compat;

import android.view.View;
import android.view.ViewGroup;

// A page's header row, or, made with a height, empty room at the end of a list.
public final class HeaderItem extends BaseItem {
    public final int heightPx;

    public HeaderItem(CharSequence title) {
        super(title, null);
        this.heightPx = 0;
    }

    public HeaderItem(int heightPx) {
        super((CharSequence) null, null);
        this.heightPx = heightPx;
    }

    @Override
    public ClickInfo createHolder(ViewGroup parent) {
        // For example, HeaderItem(48) gives a 48-pixel empty view that bind leaves alone. A height
        // of 0 through the int constructor acts like a header with a null title.
        if (heightPx == 0) {
            return super.createHolder(parent);
        }
        View space = new View(parent.getContext());
        space.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx));
        return new ClickInfo(space);
    }

    @Override
    public void bind(ClickInfo holder) {
        if (heightPx == 0) {
            super.bind(holder);
        }
    }
}
