/*
 * Gives a view a rounded-rectangle outline over its whole current size, with the corner radius
 * worked out per display.
 */
package app.compat;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

// A view's outline with 16dp round corners.
public final class RoundedOutlineProvider extends ViewOutlineProvider {
    @Override
    public void getOutline(View view, Outline outline) {
        // Radius is 16 times the display density: on a density-2.0 screen that is 32 pixels.
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 16 * view.getResources().getDisplayMetrics().density);
    }
}
