// Stand-in for the measurement SDK's supplier of the flag provider.
package app.compat;

public final class FlagProviderHolder {
    public static final ObjectSupplier instance = () -> FlagProvider.longFlag;
}
