/*
 * An empty type: it declares no methods or constants to implement.
 */
package app.compat;

public interface ConfigListener {
}
