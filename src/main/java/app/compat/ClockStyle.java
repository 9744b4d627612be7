/*
 * Lists the clock styles, each with the id that ClockPreview stores and an optional font; entries
 * gives them in declaration order as a fixed-size list.
 */
package app.compat;

import dralalio.launcher.R;

import java.util.Arrays;
import java.util.List;

// The home clock's styles; fontRes null keeps the system font.
public enum ClockStyle {
    CLASSIC(0, null),
    LARGE(1, R.font.dejavu_sans_extralight),
    COMPACT(2, R.font.dejavu_serif_condensed),
    STACKED(3, R.font.dejavu_sans_mono_bold);

    public static final List<ClockStyle> entries = Arrays.asList(values());
    public final int id;
    public final Integer fontRes;

    ClockStyle(int id, Integer fontRes) {
        this.id = id;
        this.fontRes = fontRes;
    }
}
