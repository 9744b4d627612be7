package app.compat;

/**
 * Has no members; implementing it only tags a type.
 */
public interface Marker {
}
