package app.compat;

// What a page's taps act on.
public final class ClickHandler {
    public final Object target;

    public ClickHandler(Object target) {
        this.target = target;
    }
}
