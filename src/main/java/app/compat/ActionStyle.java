package app.compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

import dralalio.launcher.theming.ColorPalette;

import kotlin.Pair;

/** The floating button's look for an action: its icon tinted for the palette, and its fill. */
public final class ActionStyle {
    public static Pair<Drawable, Integer> resolve(CloseAction action, ColorPalette palette, Context context) {
        if (action.iconRes == 0) {
            return null;
        }
        Drawable icon = context.getDrawable(action.iconRes).mutate();
        icon.setTint(palette.onPrimary);
        return new Pair<>(icon, palette.primary);
    }
}
