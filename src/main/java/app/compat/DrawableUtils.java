/*
 * Thin static wrappers over Drawable, CardView and PackageManager calls, each taking the target
 * object and the value in one call.
 */
package app.compat;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import androidx.cardview.widget.CardView;

// Small drawable and package helpers.
public final class DrawableUtils {
    public static Drawable mutate(Drawable drawable) {
        return drawable.mutate();
    }

    public static void setTint(Drawable drawable, int color) {
        drawable.setTint(color);
    }

    public static void tint(Drawable drawable, int color) {
        // Tinting goes through setTint, so tint and setTint have the same effect.
        setTint(drawable, color);
    }

    public static void setCardColor(CardView card, int color) {
        card.setCardBackgroundColor(color);
    }

    public static PackageInfo packageInfo(PackageManager pm, String packageName) {
        try {
            // Flags 0 asks for no extra package details. A package that isn't installed gives null
            // instead of NameNotFoundException, so callers must check for null.
            return pm.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
