/*
 * Formats a string resource by passing the args array to Context.getString.
 */
package app.compat;

import android.content.Context;

public final class ResourceStrings {
    public static CharSequence getFormatted(Context context, int res, Object... args) {
        return context.getString(res, args);
    }
}
