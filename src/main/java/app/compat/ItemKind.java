/*
 * An enum of item kinds; SWITCH is its only constant so far.
 */
package app.compat;

public enum ItemKind {
    SWITCH
}
