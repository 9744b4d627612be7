/*
 * Sink wrapper that turns I/O failures into ErrorHandler callbacks instead of exceptions. When
 * write, flush or close throws IOException, failed is set and the handler gets the exception.
 * After that, writes drain the source without touching the delegate. flush and close still reach
 * the delegate after a failure.
 */
package app.compat;

import java.io.IOException;

public final class SafeSink extends DelegatingSink {

    public final ErrorHandler errorHandler;

    /**
     * Once set, this is never cleared, so later writes stay discarded.
     */
    public boolean failed;

    public SafeSink(Sink delegate, ErrorHandlerImpl errorHandler) {
        super(delegate);
        this.errorHandler = errorHandler;
    }

    @Override public final void write(Buffer source, long byteCount) {
        if (failed) {
            // Skipping consumes byteCount bytes, so the caller's buffer advances as if the write
            // had succeeded.
            source.skip(byteCount);
            return;
        }

        try {
            super.write(source, byteCount);
        } catch (IOException e) {
            failed = true;
            // The exception is passed on and not rethrown, so the caller does not see the failure.
            errorHandler.onError(e);
        }
    }

    @Override public final void flush() {
        try {
            super.flush();
        } catch (IOException e) {
            failed = true;
            errorHandler.onError(e);
        }
    }

    @Override public final void close() {
        try {
            super.close();
        } catch (IOException e) {
            failed = true;
            errorHandler.onError(e);
        }
    }
}
