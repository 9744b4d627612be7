// Stand-in for Kotlin's Random.Default companion (no members are called).
package app.compat;

public final class RandomCompanion {
    public RandomCompanion(int kind) {
    }
}
