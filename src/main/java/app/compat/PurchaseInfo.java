/*
 * Wraps an identifier of any type, stored as given, possibly null.
 */
package app.compat;

public final class PurchaseInfo {
    public final Object identifier;

    public PurchaseInfo(Object identifier) {
        this.identifier = identifier;
    }
}
