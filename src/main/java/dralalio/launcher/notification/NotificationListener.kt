/*
 * Mirrors the device's notifications into a process-wide map keyed by each notification's key: on
 * connection the current ones are replayed, a posting adds or replaces its entry, and a removal
 * drops it.
 */
package dralalio.launcher.notification

import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import app.compat.NotificationInfo
import java.util.concurrent.ConcurrentHashMap

/** Feeds the launcher the notifications that are posted, by key. */
class NotificationListener : NotificationListenerService() {
    override fun onListenerConnected() {
        // activeNotifications may be null here; the safe call then skips the replay.
        activeNotifications?.forEach(::onNotificationPosted)
    }

    override fun onNotificationPosted(sbn: StatusBarNotification) {
        notifications[sbn.key] = NotificationInfo(sbn.notification)
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification) {
        notifications.remove(sbn.key)
    }

    companion object {
        /**
         * A ConcurrentHashMap, so readers on other threads need no lock.
         */
        @JvmField
        val notifications = ConcurrentHashMap<String, NotificationInfo>()
    }
}
