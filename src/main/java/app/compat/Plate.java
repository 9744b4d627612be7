package app.compat;

// A header plate: it shows a header, or goes back to empty.
public interface Plate {
    void reset();

    void applyHeader(HeaderSource header);
}
