/*
 * An enum with the single constant DEFAULT, whose ordinal is 0.
 */
package app.compat;

public enum ProvidedValue {
    DEFAULT
}
