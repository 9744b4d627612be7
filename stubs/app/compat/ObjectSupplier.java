// Stand-in for the Supplier that the measurement SDK's flags are read through.
package app.compat;

public interface ObjectSupplier {
    Object get();
}
