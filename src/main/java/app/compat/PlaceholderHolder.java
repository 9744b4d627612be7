/*
 * Final class with no fields, constructors or methods beyond the defaults.
 */
package app.compat;

public final class PlaceholderHolder {}
