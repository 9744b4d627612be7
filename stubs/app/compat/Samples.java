// Stand-in for Kotlin's CharProgression: a char range's bounds.
package app.compat;

public class Samples {
    public final char first;
    public final char last;

    public Samples(char first, char last) {
        this.first = first;
        this.last = last;
    }

    public Samples(int first, int last) {
        this((char) first, (char) last);
    }
}
