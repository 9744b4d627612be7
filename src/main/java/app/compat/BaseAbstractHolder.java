/*
 * Abstract holder type that adds nothing to HolderBase; subclasses supply all behavior.
 */
package app.compat;

public abstract class BaseAbstractHolder extends HolderBase {}
