/*
 * An empty interface with no members, which serves only as a common type.
 */
package app.compat;

public interface BaseEntry {
}
