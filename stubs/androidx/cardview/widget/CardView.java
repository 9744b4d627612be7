// Stand-in for androidx.cardview's CardView: a FrameLayout with a rounded, coloured background.
package androidx.cardview.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    private final GradientDrawable card = new GradientDrawable();

    public CardView(Context context) {
        this(context, null);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fixed 12dp radius and white fill; unlike androidx, the card attributes in attrs are
        // ignored.
        card.setCornerRadius(12 * context.getResources().getDisplayMetrics().density);
        card.setColor(0xFFFFFFFF);
        setBackground(card);
        setClipToOutline(true);
    }

    public void setCardBackgroundColor(int color) {
        card.setColor(color);
    }
}
