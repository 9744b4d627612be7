// Stand-in for okio's ForwardingSink: passes each call on to its delegate.
package app.compat;

import java.io.IOException;

public abstract class DelegatingSink implements Sink {
    public final Sink delegate;

    public DelegatingSink(Sink delegate) {
        this.delegate = delegate;
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        delegate.write(source, byteCount);
    }

    @Override
    public void flush() throws IOException {
        delegate.flush();
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }
}
