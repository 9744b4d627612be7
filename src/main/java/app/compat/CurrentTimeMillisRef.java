/*
 * Function-reference object whose invoke returns System.currentTimeMillis() boxed as a Long;
 * INSTANCE is a shared, ready-made copy.
 */
package app.compat;

public final class CurrentTimeMillisRef extends FunctionReferenceBase implements ValueProvider {
    public static final CurrentTimeMillisRef INSTANCE = new CurrentTimeMillisRef();

    public CurrentTimeMillisRef() {
        super(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);
    }

    @Override
    public final Object invoke() {
        return Long.valueOf(System.currentTimeMillis());
    }
}
