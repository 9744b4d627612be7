// Stand-in for androidx concurrent-futures' AbstractResolvableFuture (= QueueSynchronizer): value
// null means pending; NULL, a Failure or a Cancellation mean done; a SetFutureListener waits for another future.
package app.compat;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class FutureBase implements ObservableFuture {
    public static final AtomicHelper ATOMIC_HELPER = new QueueNodeUpdater();
    public static final Object NULL = new Object();

    public volatile Object value;
    // Waiters stack; get() here waits on the future's monitor instead, so only the helper touches it.
    public volatile Waiter waiters;
    public volatile Listener listeners;

    public static final class Failure {
        public static final Failure FALLBACK_INSTANCE = new Failure(new Throwable("Failure occurred while trying to finish a future."));
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }
    }

    public static final class Cancellation {
        public final boolean wasInterrupted;
        public final Throwable cause;

        public Cancellation(boolean wasInterrupted, Throwable cause) {
            this.wasInterrupted = wasInterrupted;
            this.cause = cause;
        }
    }

    // Stored as the value while the input future runs; copies its outcome when it completes.
    public static final class SetFutureListener implements Runnable {
        final FutureBase owner;
        final ObservableFuture future;

        public SetFutureListener(FutureBase owner, ObservableFuture future) {
            this.owner = owner;
            this.future = future;
        }

        @Override
        public void run() {
            if (owner.value == this && ATOMIC_HELPER.casValue(owner, this, getFutureValue(future))) {
                complete(owner);
            }
        }
    }

    public static Object getFutureValue(ObservableFuture future) {
        if (future instanceof FutureBase) {
            return ((FutureBase) future).value;
        }
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    Object v = future.get();
                    return v == null ? NULL : v;
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } catch (ExecutionException e) {
            return new Failure(e.getCause());
        } catch (CancellationException e) {
            // Any CancellationException becomes a Cancellation here; androidx gives a Failure when
            // the input future was not cancelled.
            return new Cancellation(false, e);
        } catch (Throwable t) {
            return new Failure(t);
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    // Wakes the waiters, then runs the listeners in the order they were added.
    public static void complete(FutureBase future) {
        Listener head;
        do {
            head = future.listeners;
        } while (!ATOMIC_HELPER.casListeners(future, head, Listener.TOMBSTONE));
        synchronized (future) {
            future.notifyAll();
        }
        Listener reversed = null;
        while (head != null) {
            Listener next = head.next;
            head.next = reversed;
            reversed = head;
            head = next;
        }
        for (; reversed != null; reversed = reversed.next) {
            execute(reversed.task, reversed.executor);
        }
    }

    private static void execute(Runnable task, Executor executor) {
        try {
            // A RuntimeException from the executor is dropped unlogged; androidx logs it.
            executor.execute(task);
        } catch (RuntimeException e) {
            // A failing listener must not stop the others.
        }
    }

    @Override
    public final void addListener(Runnable listener, Executor executor) {
        // No null checks: androidx rejects null arguments at once, while here a null executor
        // fails later in execute and is dropped.
        Listener old = listeners;
        if (old != Listener.TOMBSTONE) {
            Listener node = new Listener(listener, executor);
            do {
                node.next = old;
                if (ATOMIC_HELPER.casListeners(this, old, node)) {
                    return;
                }
                old = listeners;
            } while (old != Listener.TOMBSTONE);
        }
        execute(listener, executor);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        Object v = value;
        while (v == null || v instanceof SetFutureListener) {
            // The cause is always a new exception here; androidx stores none unless a system
            // property asks for causes, and with mayInterruptIfRunning also calls interruptTask.
            if (ATOMIC_HELPER.casValue(this, v, new Cancellation(mayInterruptIfRunning, new CancellationException("Future.cancel() was called.")))) {
                complete(this);
                if (v instanceof SetFutureListener) {
                    ((SetFutureListener) v).future.cancel(mayInterruptIfRunning);
                }
                return true;
            }
            v = value;
        }
        return false;
    }

    @Override
    public final boolean isCancelled() {
        return value instanceof Cancellation;
    }

    @Override
    public final boolean isDone() {
        Object v = value;
        return v != null && !(v instanceof SetFutureListener);
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        // Unlike androidx, which throws InterruptedException first for an interrupted caller, a
        // done future returns here without checking.
        synchronized (this) {
            while (!isDone()) {
                wait();
            }
        }
        return doneValue(value);
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        synchronized (this) {
            while (!isDone()) {
                long left = deadline - System.nanoTime();
                if (left <= 0) {
                    throw new TimeoutException();
                }
                TimeUnit.NANOSECONDS.timedWait(this, left);
            }
        }
        return doneValue(value);
    }

    private static Object doneValue(Object v) throws ExecutionException {
        if (v instanceof Cancellation) {
            throw (CancellationException) new CancellationException("Task was cancelled.").initCause(((Cancellation) v).cause);
        }
        if (v instanceof Failure) {
            throw new ExecutionException(((Failure) v).exception);
        }
        return v == NULL ? null : v;
    }
}
