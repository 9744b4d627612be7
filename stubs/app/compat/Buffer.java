// Stand-in for okio's Buffer: bytes in memory, read from the front; as a Sink it moves bytes out of another buffer.
package app.compat;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class Buffer implements Sink {
    private byte[] data = new byte[0];

    public long size() {
        return data.length;
    }

    public Buffer writeUtf8(String text) {
        return write(text.getBytes(StandardCharsets.UTF_8));
    }

    public Buffer write(byte[] bytes) {
        byte[] joined = Arrays.copyOf(data, data.length + bytes.length);
        System.arraycopy(bytes, 0, joined, data.length, bytes.length);
        data = joined;
        return this;
    }

    public byte[] readByteArray(long byteCount) {
        // Too few bytes throws IndexOutOfBoundsException here, where okio throws EOFException.
        if (byteCount > data.length) {
            throw new IndexOutOfBoundsException("size=" + data.length + " byteCount=" + byteCount);
        }
        byte[] head = Arrays.copyOf(data, (int) byteCount);
        data = Arrays.copyOfRange(data, (int) byteCount, data.length);
        return head;
    }

    public String readUtf8() {
        return new String(readByteArray(data.length), StandardCharsets.UTF_8);
    }

    public void skip(long byteCount) {
        readByteArray(byteCount);
    }

    @Override
    public void write(Buffer source, long byteCount) {
        write(source.readByteArray(byteCount));
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }
}
