/*
 * A callback that is handed the ImageView whose picture is being swapped.
 */
package app.compat;

import android.widget.ImageView;

public interface SwapCallback {
    void onSwap(ImageView iconView);
}
