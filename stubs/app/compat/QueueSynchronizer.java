// Stand-in for AbstractResolvableFuture under CasSetter's name: FutureBase, with complete as notifyCompleted.
package app.compat;

public abstract class QueueSynchronizer extends FutureBase {
    public static void notifyCompleted(FutureBase future) {
        complete(future);
    }
}
