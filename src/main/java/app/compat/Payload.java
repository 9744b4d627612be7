/*
 * Declares an empty interface, so implementing it adds no methods to satisfy.
 */
package app.compat;

public interface Payload {
}
