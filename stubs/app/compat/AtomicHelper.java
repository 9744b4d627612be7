// Stand-in for AbstractResolvableFuture.AtomicHelper: CAS on waiters, value and listeners.
package app.compat;

public abstract class AtomicHelper {
    public AtomicHelper(int kind) {
    }

    public abstract boolean casWaiters(FutureBase future, Waiter expect, Waiter update);

    public abstract boolean casValue(FutureBase future, Object expect, Object update);

    public abstract boolean casListeners(FutureBase future, Listener expect, Listener update);

    public abstract void putThread(Waiter node, Thread thread);

    public abstract void putNext(Waiter node, Waiter next);
}
