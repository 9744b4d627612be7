/*
 * Robolectric tests of how the app reads platform objects. It covers notifications seen by
 * NotificationListener, shortcuts queried through ShortcutHelper, pinning through a
 * PinItemRequest, and text classification through AndroidTextClassifier. Shortcuts go through the
 * LauncherApps shadow, and the pin request wraps a hand-built IPinItemRequest stub. The classifier
 * wraps a TextClassifier that gives fixed answers.
 */
package app.compat

import android.app.*
import android.content.Intent
import android.content.pm.*
import android.graphics.drawable.Icon
import android.os.Bundle
import android.os.Process
import android.service.notification.StatusBarNotification
import android.text.SpannedString
import android.view.textclassifier.*
import androidx.core.app.RemoteActionCompat
import dralalio.launcher.notification.NotificationListener
import dralalio.launcher.shortcut.UserCanceledShortcutCreationException
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Notifications, shortcuts and text classification, as the platform reports them. */
@RunWith(RobolectricTestRunner::class)
class AppDataPlatformTest {
    /**
     * LauncherApps from the Robolectric context; its shadow holds the shortcuts the tests add.
     */
    private val apps = appContext.getSystemService(LauncherApps::class.java)

    @Test
    fun postedNotificationsAreToldApartAndPreviewed() {
        val listener = Robolectric.setupService(NotificationListener::class.java)
        // Posts a notification with the given id to the listener and returns the entry the
        // listener stores under its key; the !! fails the test if nothing was stored.
        fun post(id: Int, build: Notification.Builder.() -> Unit) = StatusBarNotification(
            "app.n", "app.n", id, null, 0, 0, Notification.Builder(appContext, "c").apply(build).build(), Process.myUserHandle(), null, 0
        ).also(listener::onNotificationPosted).key.let { NotificationListener.notifications[it]!! }
        assertTrue(post(1) { setStyle(Notification.MediaStyle()) }.isMedia)
        // A transport category counts as media even without MediaStyle.
        assertTrue(post(2) { setCategory(Notification.CATEGORY_TRANSPORT) }.isMedia)
        val text = post(3) { setContentTitle("Title").setStyle(Notification.BigTextStyle().bigText("All of it")) }
        assertFalse(text.isMedia)
        // The style's text is the big text, not the title.
        assertEquals("All of it", text.style.text.toString())
    }

    @Test
    fun shortcutsAreQueriedAndDescribed() {
        shadowOf(apps).addDynamicShortcut(ShortcutInfo.Builder(appContext, "a").setShortLabel("A").setLongLabel("Alpha").setRank(2).build())
        shadowOf(apps).addDynamicShortcut(ShortcutInfo.Builder(appContext, "b").setShortLabel("B").build())
        val query = ShortcutHelper.newShortcutQuery()
        ShortcutHelper.setPackage(query, appContext.packageName)
        // Only shortcut a is asked for, so b is left out of the result even though it was added.
        ShortcutHelper.setShortcutIds(query, listOf("a"))
        ShortcutHelper.setQueryFlagsAll(query)
        val found = ShortcutHelper.getShortcuts(apps, query, Process.myUserHandle()).map { ShortcutHelper.asShortcutInfo(it) }
        assertEquals(listOf("a"), found.map { ShortcutHelper.getId(it) })
        assertEquals("Alpha", ShortcutHelper.getLongLabel(found[0]).toString())
        assertEquals(2, ShortcutHelper.getRank(found[0]))
    }

    @Test
    fun pinningWaitsForTheShortcutAndFailsWhenRefused() = runBlocking {
        shadowOf(apps).setHasShortcutHostPermission(true)
        val info = ShortcutInfo.Builder(appContext, "pin").setShortLabel("Pin").build()
        fun request(accepted: Boolean) = LauncherApps.PinItemRequest(object : IPinItemRequest.Stub() {
            override fun isValid() = true
            // Returns the given flag, and only an accepted request adds the shortcut as pinned,
            // which is the change that pin waits for.
            override fun accept(options: Bundle?) = accepted.also {
                // As the system does: the shortcut is pinned and the launcher's shortcuts change.
                if (accepted) shadowOf(apps).addDynamicShortcut(info.apply { addFlags(ShortcutInfo.FLAG_PINNED) })
            }
            override fun getShortcutInfo() = info
            override fun getAppWidgetProviderInfo() = null
            override fun getExtras() = null
        }, LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT)
        val shortcuts = ShortcutContext(apps, this)
        val pinned = ArrayList<String>()
        // pin suspends until the shortcut shows up, and the timeout ends the test if it never
        // does; afterwards no listener may remain registered.
        withTimeout(10_000) { ShortcutPinner(shortcuts, request(true), info) { pinned += it.id }.pin() }
        assertEquals(listOf("pin"), pinned)
        assertTrue((shortcuts.registry as ShortcutRegistry).pendingListeners.isEmpty())
        try {
            ShortcutPinner(shortcuts, request(false), info) { pinned += it.id }.pin()
            fail()
        } catch (e: UserCanceledShortcutCreationException) {
            // A refused request throws with reason 0.
            assertEquals(0, e.reason)
        }
    }

    @Test
    fun theClassifierTurnsThePlatformsAnswersIntoResults() {
        val send = RemoteAction(Icon.createWithResource(appContext, android.R.drawable.ic_menu_send), "Mail", "Send mail",
            PendingIntent.getActivity(appContext, 0, Intent(), PendingIntent.FLAG_IMMUTABLE))
        val platform = object : TextClassifier {
            override fun classifyText(request: TextClassification.Request) = TextClassification.Builder()
                .setText(request.text.subSequence(request.startIndex, request.endIndex).toString())
                .setEntityType(TextClassifier.TYPE_EMAIL, 0.9f).addAction(send).setId("c1").build()

            override fun generateLinks(request: TextLinks.Request) =
                TextLinks.Builder(request.text.toString()).addLink(6, 11, mapOf(TextClassifier.TYPE_URL to 0.8f)).build()
        }
        val classifier = AndroidTextClassifier(appContext, platform)
        try {
            // Called on the test's main thread, this throws IllegalStateException; the calls below
            // run on a worker thread instead.
            classifier.classifyText(TextRequest("mail a@b.c", 5, 10, null))
            fail()
        } catch (e: IllegalStateException) {
            // not on the UI thread
        }
        // Both calls run on one executor thread, and their results are paired for the checks
        // below.
        val (result, links) = Executors.newSingleThreadExecutor().submit(Callable {
            classifier.classifyText(TextRequest("mail a@b.c", 5, 10, 0L)) to classifier.generateLinks(
                LinksRequest(SpannedString("visit x.org"), null, LinksOptions(null, listOf(TextClassifier.TYPE_URL), null, false)))
        }).get()
        assertEquals("a@b.c", result.text)
        assertEquals(0.9f, result.entities.scores[TextClassifier.TYPE_EMAIL]!!, 0f)
        // The platform's RemoteAction comes back as a RemoteActionCompat.
        assertEquals("Mail", (result.actions[0] as RemoteActionCompat).mTitle.toString())
        assertEquals("c1", result.resultId)
        // The platform's span 6..11 is kept as it is; in "visit x.org" that covers "x.org".
        assertEquals(listOf(6 to 11), links.spans.map { it.start to it.end })
        assertEquals(0.8f, links.spans[0].scores[TextClassifier.TYPE_URL]!!, 0f)
    }
}
