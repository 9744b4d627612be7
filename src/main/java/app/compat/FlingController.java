package app.compat;

/** Told when the floating button's fling starts and when it ends back in place. */
public interface FlingController {
    void onFlingStart();

    void onFlingEnd();
}
