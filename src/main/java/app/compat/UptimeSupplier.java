package app.compat;

import java.util.List;

public final class UptimeSupplier implements ObjectSupplier {
    public static final UptimeSupplier instance = new UptimeSupplier();

    @Override
    public final Object get() {
        List collector = FlagRegistry.entries;
        // null check on the flag provider before reading the flag
        ((FlagProvider) FlagProviderHolder.instance.get()).getClass();
        // Read on every call rather than cached; a null flag value throws when unboxed.
        return ((Long) FlagProvider.longFlag.value()).longValue();
    }
}
