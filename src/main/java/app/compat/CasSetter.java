/*
 * Sets the value only while none is set yet, storing NULL in place of null, then calls
 * notifyCompleted; returns false when a value is already set.
 */
package app.compat;

public final class CasSetter extends QueueSynchronizer {
    public final boolean compareAndSetValue(Object obj) {
        if (!ATOMIC_HELPER.casValue(this, null, obj == null ? NULL : obj)) {
            return false;
        }
        QueueSynchronizer.notifyCompleted(this);
        return true;
    }
}
