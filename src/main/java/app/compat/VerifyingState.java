/*
 * Singleton state whose text form is "Verifying". Every VerifyingState equals every other one, and
 * they all share one fixed hash code.
 */
package app.compat;

public final class VerifyingState extends State {

    public static final VerifyingState INSTANCE = new VerifyingState();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VerifyingState)) return false;
        // Any other VerifyingState instance counts as equal, not just INSTANCE.
        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash keeps hashCode consistent with equals, because all instances are equal.
        return 135924082;
    }

    @Override
    public String toString() {
        return "Verifying";
    }
}
