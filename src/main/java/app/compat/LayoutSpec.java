package app.compat;

// A resolved layout size, in dp.
public final class LayoutSpec {
    public int size;
}
