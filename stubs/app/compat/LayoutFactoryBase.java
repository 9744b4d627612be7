// Stand-in for appcompat's AppCompatTextViewAutoSizeHelper.Impl: the per-API hooks used while measuring with
// StaticLayout; the base neither falls back nor sets a text direction.
package app.compat;

import android.text.StaticLayout;
import android.widget.TextView;

public class LayoutFactoryBase {
    public boolean shouldUseFallback(TextView textView) {
        return false;
    }

    public void applyTextDirection(StaticLayout.Builder builder, TextView textView) {
    }
}
