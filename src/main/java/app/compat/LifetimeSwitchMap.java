/*
 * Table that maps PurchaseType ordinals to case labels for a switch over PurchaseType.
 */
package app.compat;

public abstract class LifetimeSwitchMap {

    // Maps PurchaseType ordinals to switch case labels
    public static final int[] PURCHASE_TYPE_SWITCH_MAP;

    static {
        // Slots 1 and 0 get labels 1 and 2. Any other ordinal keeps 0, which falls to the default
        // case. Each try block catches NoSuchFieldError and leaves its slot at 0.
        int[] map = new int[PurchaseType.values().length];
        try {
            PurchaseType lifetime = PurchaseType.PRO_LIFETIME;
            map[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            PurchaseType lifetime = PurchaseType.PRO_LIFETIME;
            map[0] = 2;
        } catch (NoSuchFieldError e) {}
        PURCHASE_TYPE_SWITCH_MAP = map;
    }
}
