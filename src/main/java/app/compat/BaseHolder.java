/*
 * Base holder whose protected constructor passes null to ObjectHolder.
 */
package app.compat;

public class BaseHolder extends ObjectHolder {

    protected BaseHolder() {
        super(null);
    }
}
