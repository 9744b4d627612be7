/*
 * Immutable value holding one app's usage figures: its entry, a position index, launch and
 * notification-open counts, and an estimated usage duration. Equality compares all five fields,
 * and the hash combines them in the same order, so equal objects hash alike. toString prints the
 * duration through Utils.formatDuration instead of as a raw number.
 */
package app.compat;

public final class TopAppInfo {
    public final IconPackEntry itemInfo;
    public final int index;
    public final int appLaunchCount;
    public final int notificationOpenCount;
    public final long estimatedUsageDuration;

    public TopAppInfo(IconPackEntry itemInfo, int index, int appLaunchCount, int notificationOpenCount, long estimatedUsageDuration) {
        this.itemInfo = itemInfo;
        this.index = index;
        this.appLaunchCount = appLaunchCount;
        this.notificationOpenCount = notificationOpenCount;
        this.estimatedUsageDuration = estimatedUsageDuration;
    }

    @Override
    public final String toString() {
        return "TopAppInfo(itemInfo=" + itemInfo + ", index=" + index + ", appLaunchCount=" + appLaunchCount + ", " +
                "notificationOpenCount=" + notificationOpenCount + ", estimatedUsageDuration=" + Utils.formatDuration
                (estimatedUsageDuration)
                + ')';
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopAppInfo)) {
            return false;
        }
        TopAppInfo topAppInfo = (TopAppInfo) obj;
        // The entry comparison goes through CoroutineLauncher.isEqual, while the four numeric
        // fields are compared directly.
        if (!CoroutineLauncher.isEqual(itemInfo, topAppInfo.itemInfo)) {
            return false;
        }
        if (index != topAppInfo.index) {
            return false;
        }
        if (appLaunchCount != topAppInfo.appLaunchCount) {
            return false;
        }
        if (notificationOpenCount != topAppInfo.notificationOpenCount) {
            return false;
        }
        return estimatedUsageDuration == topAppInfo.estimatedUsageDuration;
    }

    @Override
    public final int hashCode() {
        // hashCode calls itemInfo.hashCode() directly, so itemInfo must be non-null here.
        int hashCode = itemInfo.hashCode();
        // Each field is folded in with multiplier 31. The long is reduced to an int by XORing its
        // high and low halves: for duration 0x1_00000002, that gives 2 ^ 1 = 3.
        return (((((((hashCode * 31) + index) * 31) + appLaunchCount) * 31) + notificationOpenCount) * 31) + (
                (((int) (estimatedUsageDuration ^ (estimatedUsageDuration >>> 32)))));
    }
}
