package app.compat;

import java.util.List;

// A page's rows as loaded, and the builder's snapshot of them.
public final class ListResult {
    public final List items;
    public final Object built;

    public ListResult(List items, Object built) {
        this.items = items;
        this.built = built;
    }
}
