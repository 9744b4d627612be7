/*
 * An empty marker interface that declares no methods.
 */
package app.compat;

public interface WidgetScope {
}
