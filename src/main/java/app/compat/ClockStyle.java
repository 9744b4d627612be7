package app.compat;

import java.util.Arrays;
import java.util.List;

// The home clock's styles; fontRes null keeps the system font.
public enum ClockStyle {
    CLASSIC(0, null),
    LARGE(1, null),
    COMPACT(2, null),
    STACKED(3, null);

    public static final List<ClockStyle> entries = Arrays.asList(values());
    public final int id;
    public final Integer fontRes;

    ClockStyle(int id, Integer fontRes) {
        this.id = id;
        this.fontRes = fontRes;
    }
}
