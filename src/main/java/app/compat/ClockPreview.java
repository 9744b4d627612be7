/*
 * Keeps the clock preview's state: it is built from the device time format and the stored style,
 * and replaced on each select.
 */
package app.compat;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateFormat;

// The clock setting's preview: the current time in the style the preferences hold.
public final class ClockPreview {
    public static final String KEY_STYLE = "dralalio.launcher.key.CLOCK_STYLE";
    public final SharedPreferences prefs;
    public ClockState state;

    public ClockPreview(Context context, SharedPreferences prefs) {
        this.prefs = prefs;
        // getInt falls back to 0, CLASSIC's id, when no style has been saved yet.
        this.state = new ClockState(DateFormat.getTimeFormat(context).format(System.currentTimeMillis()), prefs.getInt(KEY_STYLE, 0));
    }

    public void select(ClockStyle style) {
        prefs.edit().putInt(KEY_STYLE, style.id).apply();
        // The time text from construction is reused, not reformatted.
        state = new ClockState(state.timeText, style.id);
    }
}
