/*
 * An immutable start and end pair, stored exactly as passed.
 */
package app.compat;

public final class SelectionRange {
    public final int start;
    public final int end;

    public SelectionRange(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
