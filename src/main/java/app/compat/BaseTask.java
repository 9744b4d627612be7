/*
 * Empty abstract base type with no fields or methods of its own.
 */
package app.compat;

public abstract class BaseTask {
}
