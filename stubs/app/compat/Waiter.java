// Stand-in for AbstractResolvableFuture.Waiter: a waiting thread and the next waiter.
package app.compat;

public final class Waiter {
    public volatile Thread thread;
    public volatile Waiter next;
}
