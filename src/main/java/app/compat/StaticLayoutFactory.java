/*
 * Layout factory hooks: the fallback is chosen when the TextView scrolls horizontally, and the
 * StaticLayout builder receives the TextView's text direction heuristic.
 */
package app.compat;

import android.text.StaticLayout;
import android.widget.TextView;

public final class StaticLayoutFactory extends LayoutFactoryBase {

    @Override
    public boolean shouldUseFallback(TextView textView) {
        return ApiCompat3.horizontallyScrollable(textView);
    }

    @Override
    public void applyTextDirection(StaticLayout.Builder builder, TextView textView) {
        ApiCompat4.setTextDirection(builder, ApiCompat3.textDirectionHeuristic(textView));
    }
}
