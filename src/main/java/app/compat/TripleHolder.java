/*
 * Immutable holder for three parts of different types, set once in the constructor.
 */
package app.compat;

public final class TripleHolder {
    public final PrimaryPart firstHolder;
    public final SecondaryPart secondHolder;
    public final TertiaryPart thirdHolder;

    public TripleHolder(PrimaryPart firstHolder, SecondaryPart secondHolder, TertiaryPart thirdHolder) {
        this.firstHolder = firstHolder;
        this.secondHolder = secondHolder;
        this.thirdHolder = thirdHolder;
    }
}
