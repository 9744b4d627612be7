/*
 * A final class with no fields or methods, so its instances carry no data.
 */
package app.compat;

public final class EventType {
}
