// Stand-in for androidx.room's TransactionExecutor: runs its tasks one at a time, in order, on another executor.
package app.compat;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialTransactionExecutor implements Executor {
    final Executor executor;
    final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    Runnable active;

    public SerialTransactionExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized void execute(Runnable command) {
        tasks.offer(() -> {
            try {
                command.run();
            } finally {
                scheduleNext();
            }
        });
        if (active == null) {
            scheduleNext();
        }
    }

    synchronized void scheduleNext() {
        active = tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}
