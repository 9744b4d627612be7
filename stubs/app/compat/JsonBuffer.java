// Stand-in for kotlinx-serialization-json's JsonToStringWriter: a growable char buffer; toString gives the text.
package app.compat;

import java.util.Arrays;

public final class JsonBuffer {
    public char[] chars = new char[128];
    public int size;

    // Makes room for additional chars after oldSize; size itself is left to the caller.
    public void reserve(int oldSize, int additional) {
        int needed = oldSize + additional;
        if (chars.length <= needed) {
            chars = Arrays.copyOf(chars, Math.max(needed, oldSize * 2));
        }
    }

    public void write(String text) {
        int length = text.length();
        reserve(size, length);
        text.getChars(0, length, chars, size);
        size += length;
    }

    @Override
    public String toString() {
        return new String(chars, 0, size);
    }
}
