/*
 * A single-constant enum whose only value is SMOOTH_SCROLL_TO_TOP.
 */
package app.compat;

public enum ScrollMode {
    SMOOTH_SCROLL_TO_TOP
}
