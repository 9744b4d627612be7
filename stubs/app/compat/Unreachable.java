// Stand-in for a Kotlin throw helper: a branch that must never run.
package app.compat;

public final class Unreachable {
    public static void raise(Object target) {
        throw new IllegalStateException("Unexpected callback for " + target);
    }
}
