// Stand-in for Kotlin's Ref.IntRef (a captured int var).
package app.compat;

public final class IntCounter {
    public int value;
}
