/*
 * Reads a posted Notification for preview. NotificationInfo takes template and category eagerly
 * and computes style and media status on first access. NotificationStyleHelper chooses title and
 * text by template, with fallbacks. TypedBundleReader uses the getParcelable overload that exists
 * only from API 33, which SdkChecks reports.
 */
package app.compat

import android.app.Notification
import android.media.session.MediaSession
import android.os.Build
import android.os.Bundle

/** A posted notification as the launcher shows it. */
class NotificationInfo(@JvmField val notification: Notification) {
    @JvmField val extras: Bundle = notification.extras
    @JvmField val template: String? = extras.getString(Notification.EXTRA_TEMPLATE)
    @JvmField val category: String? = notification.category
    private val styleValue = lazy(MediaNotificationSupplier(this, 0))
    private val mediaValue = lazy(MediaNotificationSupplier(this, 1))

    val style get() = styleValue.value as NotificationStyleHelper
    val isMedia get() = mediaValue.value as Boolean
}

/** The title and text a notification preview shows, read the way its style lays them out. */
class NotificationStyleHelper(val info: NotificationInfo, notification: Notification, template: String?, extras: Bundle) {
    val title: CharSequence? = extras.getCharSequence(Notification.EXTRA_TITLE_BIG) ?: extras.getCharSequence(Notification.EXTRA_TITLE)
    /**
     * Inbox lines are joined with newlines, so lines a and b give a two-line text. A null from any
     * branch falls back to EXTRA_TEXT, then to tickerText.
     */
    val text: CharSequence? = when (template) {
        "android.app.Notification\$BigTextStyle" -> extras.getCharSequence(Notification.EXTRA_BIG_TEXT)
        "android.app.Notification\$InboxStyle" -> extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES)?.joinToString("\n")
        else -> null
    } ?: extras.getCharSequence(Notification.EXTRA_TEXT) ?: notification.tickerText
}

object SdkChecks {
    @JvmField
    val hasTypedBundleGetters = Build.VERSION.SDK_INT >= 33
}

object TypedBundleReader {
    @JvmStatic
    fun getMediaSession(bundle: Bundle): MediaSession.Token? =
        bundle.getParcelable(Notification.EXTRA_MEDIA_SESSION, MediaSession.Token::class.java)
}
