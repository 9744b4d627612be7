/*
 * An empty interface declaring no methods, used only as a type.
 */
package app.compat;

public interface ProviderContext {
}
