/*
 * An abstract class with no members, so subclasses inherit neither state nor behaviour from it.
 */
package app.compat;

public abstract class HolderBase {
}
