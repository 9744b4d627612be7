package app.compat;

import java.util.concurrent.Executor;

/**
 * Runs every task directly on the calling thread.
 */
public enum DirectExecutor implements Executor {
    INSTANCE;

    DirectExecutor() {
    }

    @Override
    public final void execute(Runnable command) {
        // Runs synchronously, so any exception reaches the caller of execute.
        command.run();
    }
}
