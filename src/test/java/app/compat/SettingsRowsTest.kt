/*
 * Tests single settings rows and cards: the title formatter, LauncherUiLambda binders chosen by an
 * integer case, shortcut rows, web search, and the icon-pack, preview, action, support-mail,
 * selection and info cards. Most binders are invoked directly on hand-built views that carry the
 * ids they look up, then the views, intents or preferences are checked. Work that continues on
 * other dispatchers is awaited with idleUntil, which advances the main looper in small steps
 * instead of idling once. The app, graph, prefs and texts helpers come from the shared support
 * file.
 */
package app.compat

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.R
import dralalio.launcher.theming.ThemeController
import dralalio.launcher.ui.RoundedImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Row titles and binders, clicks, search, icon-pack and action cards. */
@RunWith(RobolectricTestRunner::class)
class SettingsRowsTest {
    /**
     * Scope context on the main dispatcher, so the work it starts runs when the looper is
     * advanced.
     */
    private val scope = ScopeContext(app, Dispatchers.Main)
    /**
     * A getter, so each use makes a new adapter on a new MainScope.
     */
    private val card get() = SectionCardAdapter(View(app), MainScope())

    // Runs the main looper until the condition holds (work on other dispatchers comes back to it).
    private fun idleUntil(done: () -> Boolean) {
        // At most 100 rounds of 50 ms of looper time, about 5 s in all. If the condition never
        // holds, the method returns quietly and the caller's next assertion fails.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            // The real sleep gives threads of other dispatchers time to post back to the main
            // looper.
            Thread.sleep(10)
        }
    }

    @Test
    fun titleIsBadgeIconThenTextAndNeedsATitle() = runBlocking {
        val formatter = TitleFormatter(app, graph(), action {
            (it as TitlePrecondition).title = "Wi-Fi"
            it.subtitle = "On"
            it.showPro = true
            it.titleIconLoader = { ColorDrawable(Color.RED) }
        })
        val state = formatter.resolve(scope).state as TitleState
        val title = state.title as Spanned
        // The title is four spaces followed by the text. The icon spans found are checked in
        // order: the first is tinted and the second is not.
        assertEquals("    Wi-Fi", title.toString())
        assertEquals(listOf(false, true), title.getSpans(0, title.length, IconSpan::class.java).map { it.untinted })
        assertEquals("On", state.subtitle)
        // toString masks the title value.
        assertEquals("Ssm(t=***)", formatter.toString())
        // An action that sets no title makes resolve throw. The inner runBlocking is needed
        // because the assertThrows lambda is not a coroutine.
        assertThrows(IllegalStateException::class.java) { runBlocking { TitleFormatter(app, graph(), action {}).resolve(scope) } }
        // Makes the runBlocking result Unit, since JUnit needs a test method that returns void.
        Unit
    }

    @Test
    fun rowBindersSetTextAndIconAndTheHeaderFadesIn() {
        val icon = AppCompatImageView(app).apply { id = R.id.icon_image_view }
        val text = TextView(app).apply { id = R.id.content_text_view }
        val header = TextView(app).apply { id = R.id.header_text_view }
        // The binders find their views by id, so the row carries one view for each id.
        val row = LinearLayout(app).apply { addView(icon); addView(text); addView(header) }
        // The fade runs once the header is on screen.
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(row)
        val drawable = ColorDrawable(Color.RED)
        // Case 2 binds a text entry and a drawable, and the same drawable instance ends up on the
        // icon view.
        LauncherUiLambda(TextEntry("Hello"), 2, drawable).invoke(ClockTitleResult(scope), row)
        assertEquals("Hello", text.text.toString())
        assertSame(drawable, icon.drawable)
        // Case 3 binds an icon pack entry and shows its label.
        LauncherUiLambda(IconPackEntry(ComponentName("com.a", "com.a.Main"), "Alpha", 0), 3, drawable).invoke(ClockTitleResult(scope), row)
        assertEquals("Alpha", text.text.toString())
        // Case 13 loads a typeface into the header and fades it in from alpha 0.
        LauncherUiLambda(TypefaceProvider { Typeface.MONOSPACE }, 13, TypefaceRequest(app, 0)).invoke(ClockTitleResult(scope), row)
        assertEquals(0f, header.alpha)
        // The typeface and fade are not done after one looper pass, so the test waits for full
        // alpha.
        idleUntil { header.alpha == 1f }
        assertEquals(Typeface.MONOSPACE, header.typeface)
        assertEquals(1f, header.alpha)
    }

    @Test
    fun shortcutRowShowsItsCountAndATapReachesItsHandler() {
        var clicked: Any? = null
        val handler = object : ItemClickHandler {
            override fun invoke(arg: Any?): Any? = Unit.also { clicked = arg }
        }
        val entry = IconPackEntry(ComponentName("com.a", "com.a.Main"), "Alpha", 0)
        // The first row has two shortcuts and a handler; the second has one shortcut and no
        // handler.
        val two = ShortcutItem(app, handler, listOf("a", "b"), entry)
        val list = LinearLayout(app)
        ItemHolder(ScreenHost(app, MainScope())).show(list, listOf(two, ShortcutItem(app, null, listOf("a"), entry)))
        // Each row gives its label and a count line in singular or plural wording.
        assertEquals(listOf("Alpha", "2 shortcuts", "Alpha", "1 shortcut"), texts(list))
        list.getChildAt(0).performClick()
        assertSame(two, clicked)
        // Tapping the row without a handler must not throw.
        list.getChildAt(1).performClick()
        // A long-press passes its own action to the host.
        var passed: Any? = null
        val host = object : ScreenHost(app, MainScope()) {
            // Overrides handle to capture the action the holder passes on.
            override fun handle(info: ClickInfo, action: ClickAction, view: View) { passed = action }
        }
        val long = LongClickAction { _, _ -> }
        // Case 1 binds a long-click for the holder's host, and the action given is forwarded
        // unchanged.
        LauncherUiLambda(ItemHolder(host), 1, long).invoke(View(app), ClickInfo(View(app)))
        assertSame(long, passed)
    }

    @Test
    fun webSearchStartsTheEngineUrlOrEnablesSearch() {
        val engine = graph<SearchEngine>()
        // With search enabled, a non-empty query opens the engine URL with the space
        // percent-encoded.
        DeepSearchResult(engine, "a b", app, graph(), true, graph()).onClick(null, null, View(app))
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://duckduckgo.com/?q=a%20b", intent.dataString)
        // An empty query shows the engine label and starts nothing.
        val empty = DeepSearchResult(engine, "", app, graph(), true, graph())
        assertEquals("Search with DuckDuckGo", empty.label.toString())
        empty.onClick(null, null, View(app))
        assertNull(shadowOf(app).nextStartedActivity)
        // With search disabled, a tap turns the preference on in the background instead of
        // starting an activity.
        DeepSearchResult(engine, "a", app, graph(), false, graph()).onClick(null, null, View(app))
        idleUntil { prefs.getBoolean(IssuerIndex.KEY_ENABLED, false) }
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(prefs.getBoolean(IssuerIndex.KEY_ENABLED, false))
    }

    @Test
    fun iconPackCardPicksThePack() {
        val pack = IconPackEntry(ComponentName("com.test.pack", "com.test.pack.Main"), "Pack", 0)
        // Case 4 selects the pack. The preference is written later, so the test waits for the key.
        LauncherUiLambda(IconPackController(MainScope(), graph()), 4, pack).invoke(card, View(app))
        idleUntil { prefs.contains(IconPackManager.KEY_PACK) }
        assertEquals("com.test.pack", prefs.getString(IconPackManager.KEY_PACK, null))
    }

    @Test
    fun previewStripLoadsOnceAndRefreshesOnANewState() {
        val spec = BackgroundSpec(ColorRole.W11, ThemedSource(Palette(Color.RED, Color.BLUE, Color.BLACK)))
        val theme = ThemeController(app, spec)
        // The adapter is given two specs, so two items are expected once loading ends.
        val adapter = PreviewAdapter(theme, listOf(spec, spec))
        val recycler = RecyclerView(app).apply { id = R.id.preview_recycler_view }
        val placeholder = RoundedImageView(app, null).apply { id = R.id.preview_placeholder }
        val strip = FrameLayout(app).apply { addView(recycler); addView(placeholder) }
        // Case 5 attaches the adapter and shows a layered placeholder until the items arrive, then
        // hides it.
        LauncherUiLambda(adapter, 5, theme).invoke(card, strip)
        assertSame(adapter, recycler.adapter)
        assertTrue(placeholder.drawable is LayerDrawable)
        idleUntil { adapter.itemCount == 2 }
        assertEquals(View.INVISIBLE, placeholder.visibility)
        val cache = PreviewStateCache()
        // Case 6 stores the new state in the cache.
        LauncherUiLambda(cache, 6, adapter).invoke(card, PreviewState(1))
        assertEquals(PreviewState(1), cache.lastState)
    }

    @Test
    fun actionRowRunsItsActionInTheControllersScope() {
        val item = common.ActionItem(common.ActivityActions(null, 1))
        var got: Any? = null
        // Case 7 runs the target with the item on the controller's scope, so the test waits for
        // the call.
        LauncherUiLambda(ActionController(MainScope()), 7, ActionTarget { got = it }).invoke(item, View(app))
        idleUntil { got != null }
        assertSame(item, got)
    }

    @Test
    fun supportMailCarriesDeviceAccountAndPurchase() {
        // The account stored under KEY_ACCOUNT is expected in the mail body.
        prefs.edit().putString(AccountProviderImpl.KEY_ACCOUNT, "me@example.org").commit()
        // Builds the support mail for a purchase through case 8 and returns the intent it started.
        val mail = { purchase: PurchaseInfo? ->
            LauncherUiLambda(AccountProviderImpl(prefs), 8, PurchaseState(purchase)).invoke(SupportDialog(app), View(app))
            shadowOf(app).nextStartedActivity
        }
        val intent = mail(PurchaseInfo("GPA.1"))
        assertEquals(Intent.ACTION_SENDTO, intent.action)
        assertEquals(Uri.parse("mailto:"), intent.data)
        assertEquals("support@launcher.example", intent.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0])
        val text = intent.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text.contains("Account: me@example.org") && text.contains("Purchase: GPA.1") && text.contains("Device: "))
        // Without a purchase, the body ends with the none line.
        assertTrue(mail(null).getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("Purchase: none"))
    }

    @Test
    fun selectionIsEmittedHandedOnAndEnded() {
        val ranges = ArrayList<SelectionRange>()
        // A draft range from 2 to 5 and a result are set before binding.
        val session = SelectionSession { ranges += it }.apply { draft.start = 2; draft.end = 5; result = "text" }
        var selected: Any? = null
        // Case 10 emits the range, hands the result to the callback and ends the session.
        LauncherUiLambda(session, 10, SelectionCallback { selected = it }).invoke(card, View(app))
        assertEquals(listOf(2 to 5), ranges.map { it.start to it.end })
        assertEquals("text", selected)
        assertFalse(session.active)
    }

    @Test
    fun positionsOfType23AreCollected() {
        val positions = ArrayList<Any>()
        val collect = LauncherUiLambda(positions, 11, IntCounter())
        // Entries are position to type pairs. Only the two type 23 entries are expected to add a
        // value, so three entries give two values.
        listOf(5 to 23, 7 to 1, 9 to 23).forEach { collect.invoke(it.first, it.second) }
        assertEquals(listOf(5, 8), positions)
    }

    @Test
    fun iconPackInfoCardLaunches() {
        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.test.pack"))
        // Case 12 starts the launch intent it is given; the check compares the data URI.
        LauncherUiLambda(IconPackInfo(graph(), graph(), null), 12, LaunchParams(market)).invoke(card, View(app))
        assertEquals(market.data, shadowOf(app).nextStartedActivity.data)
    }
}
