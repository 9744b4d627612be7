package app.compat;

// What FlipOnceCoroutine draws its raw long with.
public final class FlipState {
    public RandomSource randomSource;
    public Object scheduler;
    public Object coinSpec;
}
