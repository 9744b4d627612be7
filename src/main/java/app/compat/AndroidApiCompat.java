/*
 * Thin static wrappers that forward to single Android framework calls: accessibility headings,
 * display-cutout insets, work-profile quiet mode, precomputed text checks and typeface weights.
 * Each method is one direct call, cast or instanceof test with no state or checks of its own.
 * Every framework member used here first appeared in API level 28, so callers must only reach
 * these methods on such devices.
 */
package app.compat;

import android.graphics.Typeface;
import android.os.UserHandle;
import android.os.UserManager;
import android.text.PrecomputedText;
import android.text.Spannable;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

public abstract class AndroidApiCompat {

    public static void setAccessibilityHeading(View view) {
        view.setAccessibilityHeading(true);
    }

    public static boolean isDisplayCutout(Object obj) {
        return obj instanceof DisplayCutout;
    }

    public static void requestQuietMode(UserManager userManager, boolean status, UserHandle userHandle) {
        userManager.requestQuietModeEnabled(status, userHandle);
    }

    public static WindowInsets consumeDisplayCutout(WindowInsets windowInsets) {
        // WindowInsets is immutable, so this returns a new insets object and leaves the argument
        // unchanged.
        return windowInsets.consumeDisplayCutout();
    }

    public static DisplayCutout toDisplayCutout(Object obj) {
        // Throws ClassCastException unless isDisplayCutout(obj) would return true, so callers
        // should test with it first.
        return (DisplayCutout) obj;
    }

    public static boolean isPrecomputedText(Spannable spannable) {
        return spannable instanceof PrecomputedText;
    }

    public static int getWeight(Typeface typeface) {
        return typeface.getWeight();
    }

    public static Typeface createTypeface(Typeface typeface, int weight, boolean italic) {
        // The framework accepts weights from 1 to 1000 and throws IllegalArgumentException outside
        // that range.
        return Typeface.create(typeface, weight, italic);
    }

    public static DisplayCutout getDisplayCutout(WindowInsets windowInsets) {
        return windowInsets.getDisplayCutout();
    }
}
