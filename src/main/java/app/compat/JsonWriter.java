/*
 * Appends JSON text to a shared JsonBuffer by reserving space and then writing straight into its
 * chars array and size field. Strings take a fast path that copies the raw characters and falls
 * back to rewriting them one by one only once a character with a nonzero escape code appears.
 * Integer types are written as their decimal text. The first flag starts true and is set or
 * cleared only by callers, and close and flush do nothing.
 */
package app.compat;

public class JsonWriter {
    public final JsonBuffer buffer;
    public boolean first;

    public void clearFirst() {
        this.first = false;
    }

    public void markFirst() {
        this.first = true;
    }

    public void close() {
    }

    public void flush() {
    }

    public final void writeRaw(String str) {
        this.buffer.write(str);
    }

    public JsonWriter(JsonBuffer jsonBuffer) {
        this.buffer = jsonBuffer;
        this.first = true;
    }

    public void writeString(String str) {
        JsonBuffer jsonBuffer = this.buffer;
        // Two extra slots hold the opening and closing quotes around the raw characters.
        int length = str.length() + 2;
        jsonBuffer.reserve(jsonBuffer.size, length);
        char[] chars = jsonBuffer.chars;
        int quotePos = jsonBuffer.size;
        int start = quotePos + 1;
        chars[quotePos] = '\"';
        int strLength = str.length();
        // The string is copied optimistically, on the assumption that nothing needs escaping.
        str.getChars(0, strLength, chars, start);
        int end = strLength + start;
        int pos = start;
        while (pos < end) {
            char current = chars[pos];
            byte[] escapeCodes = JsonEscapes.escapeCodes;
            // A character past the end of the escape table, or with code 0, is written as it is,
            // so the scan moves on.
            if (current >= escapeCodes.length || escapeCodes[current] == 0) {
                pos++;
                continue;
            }
            // Rewrite the rest of the string from the first character that needs escaping
            int total = str.length();
            // The rewrite restarts at the matching index in str and overwrites the buffer from
            // pos. For example, with "a\"b" the scan stops at pos = start + 1, so index starts at
            // 1.
            for (int index = pos - start; index < total; index++) {
                // Reserving two slots on each pass covers the widest two-character escape written
                // below.
                jsonBuffer.reserve(pos, 2);
                char charAt = str.charAt(index);
                byte[] codes = JsonEscapes.escapeCodes;
                if (charAt >= codes.length) {
                    jsonBuffer.chars[pos] = charAt;
                    pos++;
                } else {
                    byte code = codes[charAt];
                    if (code == 0) {
                        jsonBuffer.chars[pos] = charAt;
                        pos++;
                    } else if (code == 1) {
                        String escaped = JsonEscapes.escapeStrings[charAt];
                        jsonBuffer.reserve(pos, escaped.length());
                        escaped.getChars(0, escaped.length(), jsonBuffer.chars, pos);
                        pos = jsonBuffer.size = escaped.length() + pos;
                    } else {
                        char[] target = jsonBuffer.chars;
                        target[pos] = '\\';
                        target[pos + 1] = (char) code;
                        pos += 2;
                        jsonBuffer.size = pos;
                    }
                }
            }
            // The closing quote goes after the rewritten text, whose end is pos rather than end.
            jsonBuffer.reserve(pos, 1);
            jsonBuffer.chars[pos] = '\"';
            jsonBuffer.size = pos + 1;
            return;
        }
        // No character needed escaping, so the closing quote goes straight after the copied text.
        chars[end] = '\"';
        jsonBuffer.size = end + 1;
    }

    public void writeByte(byte b) {
        JsonBuffer jsonBuffer = this.buffer;
        // The byte is widened to long and written in decimal, so negative values keep their sign.
        jsonBuffer.write(String.valueOf((long) b));
    }

    public void writeInt(int i) {
        JsonBuffer jsonBuffer = this.buffer;
        jsonBuffer.write(String.valueOf((long) i));
    }

    public void writeLong(long value) {
        JsonBuffer jsonBuffer = this.buffer;
        jsonBuffer.write(String.valueOf(value));
    }

    public void writeShort(short s) {
        JsonBuffer jsonBuffer = this.buffer;
        jsonBuffer.write(String.valueOf((long) s));
    }

    public final void writeChar(char c) {
        JsonBuffer jsonBuffer = this.buffer;
        jsonBuffer.reserve(jsonBuffer.size, 1);
        jsonBuffer.chars[jsonBuffer.size++] = c;
    }
}
