// Stand-in for Material's ViewOverlayImpl.remove(Drawable).
package app.compat;

public interface EntrySink {
    void accept(Entry entry);
}
