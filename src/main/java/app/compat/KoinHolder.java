/*
 * Supplies a default getKoin that returns the container from Injector.get().
 */
package app.compat;

public interface KoinHolder {
    default KoinContainer getKoin() { return Injector.get().container; }
}
