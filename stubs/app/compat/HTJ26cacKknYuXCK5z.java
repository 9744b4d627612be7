// Stand-in for AbstractResolvableFuture.Waiter: a waiting thread and the next waiter.
package app.compat;

public final class HTJ26cacKknYuXCK5z {
    public volatile Thread eDlda7eZ0oROJ0iiN7lWb2lwq;
    public volatile HTJ26cacKknYuXCK5z Ef0qUvTmDeHfpXL;
}
