/*
 * Supplier that returns an untyped value and exposes a shared companion.
 */
package app.compat;

public interface ValueSupplier {
    ValueSupplierCompanion Companion = ValueSupplierCompanion.INSTANCE;

    Object get();
}
