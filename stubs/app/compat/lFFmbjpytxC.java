// Stand-in for AbstractResolvableFuture.Listener: a task, its executor and the next listener.
package app.compat;

import java.util.concurrent.Executor;

public final class lFFmbjpytxC {
    // Marks a completed future's list: listeners added later run at once.
    static final lFFmbjpytxC TOMBSTONE = new lFFmbjpytxC(null, null);
    final Runnable task;
    final Executor executor;
    lFFmbjpytxC next;

    lFFmbjpytxC(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }
}
