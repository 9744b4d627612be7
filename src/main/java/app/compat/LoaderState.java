/*
 * An empty final class with no state or behaviour, only a type.
 */
package app.compat;

public final class LoaderState {
}
