/*
 * Empty interface with no members; it declares no behaviour of its own.
 */
package app.compat;

public interface Marker {
}
