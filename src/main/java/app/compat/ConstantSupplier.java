/*
 * Provider that ignores its context and returns the default ProvidedValue; equality and hash code
 * depend only on that value.
 */
package app.compat;

public final class ConstantSupplier implements ValueProvider {
    public final ProvidedValue value = ProvidedValue.DEFAULT;

    @Override
    public final Object get(ProviderContext providerContext) {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ConstantSupplier) {
            ProvidedValue otherValue = ((ConstantSupplier) obj).value;
            if (CoroutineLauncher.areEqual(this.value, otherValue)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash comes from the same field that equals compares, keeping the two consistent.
        return this.value.hashCode();
    }
}
