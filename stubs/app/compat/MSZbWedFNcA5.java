// Stand-in for androidx concurrent-futures' AbstractResolvableFuture fields under their shrunk names: value, waiters, listeners.
package app.compat;

public abstract class MSZbWedFNcA5 {
    public volatile Object value;
    // Waiters stack; get() here waits on the future's monitor instead, so only the helper touches it.
    public volatile HTJ26cacKknYuXCK5z up3SzzErz8Y8C4RcOHc;
    public volatile lFFmbjpytxC azu5AlL0rTsDDwFb2b;
}
