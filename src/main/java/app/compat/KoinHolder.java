package app.compat;

/**
 * Implemented by types that expose a KoinContainer through getKoin.
 */
public interface KoinHolder {
    KoinContainer getKoin();
}
