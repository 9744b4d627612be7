/*
 * Mutable layout bookkeeping holding remaining space, position, directions, line limits and flags,
 * with a debug string.
 */
package app.compat;

public final class LayoutState {
    public boolean isPreLayout;

    public int available;
    public int itemDirection;
    public int layoutDirection;
    public int currentPosition;
    public int startLine = 0;

    public int endLine = 0;
    public boolean recycle = true;

    public boolean infinite;

    @Override
    public String toString() {
        // isPreLayout, recycle and infinite are left out of this string.
        return "LayoutState{"
                + "mAvailable=" + available
                + ", mCurrentPosition=" + currentPosition
                + ", mItemDirection=" + itemDirection
                + ", mLayoutDirection=" + layoutDirection
                + ", mStartLine=" + startLine
                + ", mEndLine=" + endLine + '}';
    }
}
