package app.compat;

// The membership purchase as the store reports it, or none.
public final class PurchaseState {
    public final PurchaseInfo purchase;

    public PurchaseState(PurchaseInfo purchase) {
        this.purchase = purchase;
    }
}
