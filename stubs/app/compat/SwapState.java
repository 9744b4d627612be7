// Stand-in for Kotlin's Ref.IntRef (a captured int var) under another name.
package app.compat;

public final class SwapState {
    public int step;
}
