/*
 * An empty marker interface with no methods for implementers to provide.
 */
package app.compat;

public interface AppService {
}
