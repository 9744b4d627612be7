// Stand-in for the measurement SDK's phenotype flag provider and its long flag, read at its default.
package app.compat;

public final class FlagProvider {
    public static final FlagProvider longFlag = new FlagProvider(10000L);
    private final Object value;

    FlagProvider(Object value) {
        this.value = value;
    }

    public Object value() {
        return value;
    }
}
