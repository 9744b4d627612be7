package app.compat;

/** Draws a raw random long for an entry (the coin flip); the drawable loaders only pass it on. */
public interface RandomSource {
    long nextRawLong(IconPackEntry entry, Object scheduler, Object coinSpec);
}
