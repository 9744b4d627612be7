package app.compat;

import android.text.TextUtils;

public final class ButtonLabels {
    // The title, with the detail on a second line when there is one.
    public static CharSequence combine(CharSequence title, CharSequence detail) {
        return detail == null ? title : TextUtils.concat(title, "\n", detail);
    }
}
