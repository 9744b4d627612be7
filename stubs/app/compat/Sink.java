// Stand-in for okio's Sink: takes bytes out of a Buffer.
package app.compat;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

public interface Sink extends Closeable, Flushable {
    void write(Buffer source, long byteCount) throws IOException;
}
