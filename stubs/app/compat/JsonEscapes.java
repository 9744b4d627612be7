// Stand-in for kotlinx-serialization-json's ESCAPE_MARKERS / ESCAPE_STRINGS: per char below 93, 0 = plain,
// 1 = written as escapeStrings[c] (control chars as a six-char u-escape), else the char that follows a backslash.
package app.compat;

public final class JsonEscapes {
    public static final byte[] escapeCodes = new byte[93];
    public static final String[] escapeStrings = new String[93];

    static {
        for (int c = 0; c < 0x20; c++) {
            escapeCodes[c] = 1;
            escapeStrings[c] = String.format("\\u%04x", c);
        }
        String plain = "\"\\\t\b\n\r\f";
        String escaped = "\"\\tbnrf";
        for (int i = 0; i < plain.length(); i++) {
            char c = plain.charAt(i);
            escapeCodes[c] = (byte) escaped.charAt(i);
            escapeStrings[c] = "\\" + escaped.charAt(i);
        }
    }
}
