/*
 * IllegalArgumentException for an unpaired surrogate, with a message built from the start and end
 * indexes.
 */
package app.compat;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int startIndex, int endIndex) {
        super(MessageFormatter.format("Unpaired surrogate at index ", startIndex, " of ", endIndex));
    }
}
