/*
 * Exposes one shared, stateless instance through the static INSTANCE field.
 */
package app.compat;

public final class ValueSupplierCompanion {
    public static final ValueSupplierCompanion INSTANCE = new ValueSupplierCompanion();
}
