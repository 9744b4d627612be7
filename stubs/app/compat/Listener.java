// Stand-in for AbstractResolvableFuture.Listener: a task, its executor and the next listener.
package app.compat;

import java.util.concurrent.Executor;

public final class Listener {
    // Marks a completed future's list: listeners added later run at once.
    static final Listener TOMBSTONE = new Listener(null, null);
    final Runnable task;
    final Executor executor;
    Listener next;

    Listener(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }
}
