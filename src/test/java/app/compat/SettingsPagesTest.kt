/*
 * Tests the icon-pack settings screens under Robolectric: the blacklist page, the edit-icons page,
 * the Advanced menu row, font option equality and plate actions. Most pages are built through
 * screenContext and the support helpers, so installed apps, the selected pack and preferences come
 * from installApp, installPack and prefs. Work a page posts to the main looper is flushed with an
 * explicit idle before its rows are read. Navigation is checked in two places: the Navigator back
 * stack, and the intent the shadow application records as started.
 */
package app.compat

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.ListView
import android.widget.PopupMenu
import android.widget.TextView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import dralalio.launcher.R
import dralalio.launcher.settings.SettingsActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The icon-pack pages, the Advanced row, font options and plates. */
@RunWith(RobolectricTestRunner::class)
class SettingsPagesTest {
    /**
     * Installs three apps and a pack that covers only com.b and com.a, so cherry has no icon in
     * the pack. Passing a host lets a caller read the rows the page shows.
     */
    private fun blacklistPage(showSettings: Boolean, host: ScreenHost = ScreenHost(app, MainScope())): BlacklistSettingsFragment {
        installApp("com.b", "Banana"); installApp("com.a", "apple"); installApp("com.c", "cherry")
        installPack("com.test.pack", "com.b" to "banana", "com.a" to "apple")
        return BlacklistSettingsFragment(showSettings, screenContext(host), ClickHandler("com.test.pack"))
    }

    @Test
    fun blacklistPageListsThePacksAppsAndShowsThem() {
        val host = ScreenHost(app, MainScope())
        val page = blacklistPage(false, host)
        page.refreshList()
        // Rows arrive through the main looper, so it is idled before host.shown is read.
        shadowOf(Looper.getMainLooper()).idle()
        val rows = host.shown!!.items
        // Smart sorting puts apple before Banana regardless of case. The trailing null is a header
        // item with no label.
        assertEquals(listOf("Excluded from icon pack", "Excluded from icon pack", "apple", "Banana", null), texts(rows))
        assertEquals(92, (rows.last() as HeaderItem).heightPx)
        // Children 0 and 1 are the two headers, so child 2 is the first app row.
        assertEquals("apple", host.list.getChildAt(2).findViewById<TextView>(R.id.title_text_view).text.toString())
        // Without smart sorting the plain string order puts the capital first; the blacklist is read again.
        prefs.edit().putBoolean("dralalio.launcher.key.SMART_SORT", false).putStringSet(IconPackManager.KEY_BLACKLIST, setOf("com.a")).commit()
        page.refreshList()
        shadowOf(Looper.getMainLooper()).idle()
        // Indices 2 and 3 skip the headers. 'B' is 66 and 'a' is 97, so Banana now comes before
        // apple.
        assertEquals(listOf("Banana", "apple"), texts(host.shown!!.items).subList(2, 4))
        // The store reflects the blacklist written above and holds only the apple entry.
        assertEquals(listOf("apple"), page.getBlacklistStore().packs.map { it.name.toString() })
    }

    @Test
    fun fabOpensTheBlacklistEditorForTheTarget() {
        blacklistPage(false).onFabClicked(FloatingActionButton(app))
        // The pushed action carries the package the ClickHandler was built with.
        assertEquals("com.test.pack", (graph<Navigator>().backStack.last() as OpenBlacklistAction).target)
    }

    @Test
    fun navigationOpensSettingsDirectlyOrThroughTheNavigator() {
        // Both variants return true. nextStartedActivity removes each intent it returns, so each
        // check sees the start made by the call just before it.
        assertTrue(blacklistPage(true).handleNavigationClick())
        assertEquals(SettingsActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(blacklistPage(false).handleNavigationClick())
        assertEquals(SettingsActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The navigator variant also leaves SETTINGS on top of the back stack.
        assertEquals(Destination.SETTINGS, graph<Navigator>().backStack.last())
    }

    @Test
    fun settingsScreenTapsOpenPagesOrLeave() {
        // Installs the apps and pack that the activity pages read; the page returned here is not
        // used.
        blacklistPage(false)
        // Builds and sets up the activity for an intent, then idles the looper so its list is
        // filled.
        fun open(intent: Intent): Activity = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
        fun open(page: IconPageType) = open(Intent(app, SettingsActivity::class.java).putExtra(SettingsActivity.EXTRA_PAGE, page.name).putExtra(SettingsActivity.EXTRA_TARGET, "com.test.pack"))
        // Depth-first search for the first view whose class simple name matches, checking a view
        // before its children.
        fun View.find(type: String): View? = if (javaClass.simpleName == type) this else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(type) } }
        fun Activity.tap(type: String) = window.decorView.find(type)!!.performClick()
        // The blacklist page's floating button opens the blacklist page of its target; its navigation button opens settings.
        open(IconPageType.BLACKLIST).tap("FloatingActionButton")
        // Opens the intent the floating button started; three headers now precede the apps.
        val blacklist = open(shadowOf(app).nextStartedActivity)
        assertEquals(listOf("Excluded from icon pack", "Excluded from icon pack", "Excluded from icon pack", "apple", "Banana"), texts(blacklist.window.decorView))
        blacklist.tap("ImageButton")
        assertEquals(Destination.SETTINGS, graph<Navigator>().backStack.last())
        assertEquals(SettingsActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The edit-icons page's floating button and navigation button each leave the screen.
        for (button in listOf("FloatingActionButton", "ImageButton")) {
            // A new activity is built for each button, since each tap finishes the activity it was
            // made on.
            val edit = open(IconPageType.CUSTOM_ICON_OVERVIEW)
            edit.tap(button)
            assertTrue(edit.isFinishing)
        }
        // The toolbar's Advanced item opens DETAILS.
        blacklist.tap("OverflowMenuButton")
        shadowOf(Looper.getMainLooper()).idle()
        // The overflow popup is the most recently added window, so its last root view is searched
        // for the item.
        val item = WindowManagerGlobal.getInstance().windowViews.last().withText("Advanced")!!
        // Walks up the parents to the ListView that hosts the menu rows, which performItemClick
        // needs together with the row's position.
        val list = generateSequence(item) { it.parent as? View }.filterIsInstance<ListView>().first()
        list.performItemClick(item, list.getPositionForView(item), 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Destination.DETAILS, graph<Navigator>().backStack.last())
        assertEquals(SettingsActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun editIconsPageListsUnsupportedAppsAndTheAssistantsWork() = runBlocking {
        // Alpha is covered by the pack, while com.x is covered but not installed. That leaves Beta
        // and Gamma without a pack icon, and Gamma is blacklisted.
        installApp("com.a", "Alpha"); installApp("com.b", "Beta"); installApp("com.g", "Gamma")
        installPack("com.test.pack", "com.a" to "alpha", "com.x" to "beta")
        prefs.edit().putStringSet(IconPackManager.KEY_BLACKLIST, setOf("com.g")).commit()
        val nav = graph<Navigator>()
        val page = IconManagementPage(graph(), graph(), nav, object : IconPackListener {}, IconLoader(app), graph(), screenContext())
        // Building the page records one screen event.
        assertEquals(listOf("open_edit_icons_screen"), graph<IconPackSettings>().trackedScreens)
        var rows = page.loadItems().items
        // Gamma is missing from the first load because it is blacklisted; Launcher is listed among
        // the unsupported apps.
        assertEquals(listOf("Edit icons", "Edit icons individually", "All unsupported apps", "Icon assistant", "Beta", "Launcher", "Show the other apps too"), texts(rows))
        // Index 3 is the assistant row and index 4 is Beta, the app it corrected.
        assertEquals("1 icon was corrected automatically", (rows[3] as BaseItem).subtitle)
        assertTrue((rows[4] as IconEntryItem).autoApplied)
        (rows[6] as IconListItem).action!!.invoke()
        // Invoking the show-more row at index 6 widens this second load.
        rows = page.loadItems().items
        // The launcher itself is an unsupported app too; the blacklisted app now shows as well.
        assertEquals("Gamma", texts(rows).last())
        // The page is pushed first so that the floating button has a back-stack entry to remove.
        nav.navigate(page)
        page.onFabClicked(FloatingActionButton(app))
        assertTrue(page !in nav.backStack)
    }

    @Test
    fun advancedRowIsAMenuItemAndOpensDetails() {
        val nav = DefaultPageNavigator(app)
        // The menu comes from a throwaway PopupMenu, since the row is added as a real MenuItem.
        val page = SettingsPage(PopupMenu(app, View(app)).menu, nav)
        // Position 0 builds the menu item; position 1 navigates to DETAILS.
        assertEquals("Advanced", (AdvancedSettingsItem(page, 0).createItem() as MenuItem).title.toString())
        AdvancedSettingsItem(page, 1).createItem()
        assertEquals(Destination.DETAILS, nav.backStack.last())
    }

    @Test
    fun standardFontOptionsAreEqualByFontType() {
        // Equality and the hash follow the font type only, so type 3 is expected to hash to 3.
        assertEquals(StandardFontOption(3), StandardFontOption(3))
        assertTrue(StandardFontOption(3) != StandardFontOption(4) && StandardFontOption(3).hashCode() == 3)
    }

    @Test
    fun actionFunctionResetsOrAppliesTheHeader() {
        val calls = ArrayList<Any?>()
        val plate = object : Plate {
            override fun reset() { calls += "reset" }
            override fun applyHeader(header: HeaderSource) { calls += header }
        }
        val header = HeaderSource("Title")
        // Case 0 resets the plate and case 1 applies the header, so calls records them in that
        // order.
        ActionFunction(header, 0).invoke(plate)
        ActionFunction(header, 1).invoke(plate)
        assertEquals(listOf("reset", header), calls)
    }
}
