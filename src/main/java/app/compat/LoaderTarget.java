/*
 * An empty final class that holds no state and serves only as a type.
 */
package app.compat;

public final class LoaderTarget {
}
