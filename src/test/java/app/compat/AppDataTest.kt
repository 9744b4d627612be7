/*
 * Robolectric tests of the installed-app refresh, the database migration, package events, the
 * next-alarm broadcast and several small values. Objects come from the app graph through fromGraph
 * or are built directly. Apps are installed with installApp, and rows are written straight into
 * the App table with storeApp.
 */
package app.compat

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.*
import android.content.pm.*
import android.database.sqlite.SQLiteDatabase
import android.os.*
import dralalio.launcher.notification.NotificationListener
import dralalio.launcher.savesystem.Database
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

/** Installed apps, the database, system events and small values. */
@RunWith(RobolectricTestRunner::class)
class AppDataTest {
    private val day = TimeUnit.DAYS.toMillis(1)

    /**
     * Writes one App row in the shape the refresh reads; insertOrThrow makes a failed insert fail
     * the test.
     */
    private fun storeApp(db: SQLiteDatabase, pkg: String, version: Long, flags: Int, updated: Long) =
        db.insertOrThrow("App", null, ContentValues().apply {
            put("package_name", pkg); put("class_name", "$pkg.Main"); put("user", 0L); put("flags", flags)
            put("version_code", version); put("last_updated_date", updated); put("install_date", 0L)
        })

    /**
     * Uses the .Main component and user 0, to match storeApp's class_name and user columns.
     */
    private fun key(pkg: String) = AppKey(ComponentName(pkg, "$pkg.Main"), 0L)

    @Test
    fun refreshComparesTheAppTableWithTheInstalledApps() = runBlocking {
        val apps = fromGraph<AppRepository>()
        val now = System.currentTimeMillis()
        installApp("app.same", 1, now - 30 * day)
        installApp("app.changed", 2, now - 30 * day)
        installApp("app.new")
        val db = apps.appDao.db.openDatabase
        // app.same matches its row and lands in no set. app.changed (version 2 against the stored
        // 1) and app.new (no row) land in upsert. app.gone is not installed, has flags 0, and
        // lands in disable.
        storeApp(db, "app.same", 1, 0, now)
        storeApp(db, "app.changed", 1, 0, now)
        storeApp(db, "app.gone", 1, 0, now)
        // The flagged rows below are not installed: 0x100 at four days lands in hide, 0x200 at
        // fifteen days in remove, and 0x100 at one day in none of the four sets.
        storeApp(db, "app.hidden", 1, 0x100, now - 4 * day)
        storeApp(db, "app.removed", 1, 0x200, now - 15 * day)
        storeApp(db, "app.recent", 1, 0x100, now - day)
        val repository = LauncherRepository(apps, this)
        // The refresh, run as the repository's suspend lambda.
        (RepositorySuspendLambda(repository, null) as suspend CoroutineScope.() -> Job)(this).join()
        val result = repository.lastResult!!
        assertEquals(setOf(key("app.changed"), key("app.new")), result.upsert)
        assertEquals(setOf(key("app.gone")), result.disable)
        assertEquals(setOf(key("app.hidden")), result.hide)
        assertEquals(setOf(key("app.removed")), result.remove)
        assertTrue(result.fullSync)
    }

    @Test
    fun openingAnOldDatabaseRunsTheMigration() {
        // Creates a version-1 database, with a one-column App table, at the launcher.db path
        // before the graph opens it.
        val file = appContext.getDatabasePath("launcher.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use {
            it.execSQL("CREATE TABLE App (package_name TEXT)")
            it.version = 1
        }
        // Opening the database through the graph must upgrade it, adding the tables and index
        // listed below, which are read from sqlite_master.
        val tables = fromGraph<Database>().openDatabase.rawQuery("SELECT name FROM sqlite_master", null)
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toSet() }
        assertTrue(tables.containsAll(listOf("App", "CustomIcon", "ContextualProfile", "index_ContextualProfile_uuid")))
    }

    @Test
    fun packageEventsReachTheSesameIndex() {
        // Clears the static listener left by any earlier test.
        AppLauncher.listener = null
        val launcherApps = appContext.getSystemService(LauncherApps::class.java)
        val listener = PackageChangeListener(appContext)
        launcherApps.registerCallback(listener)
        installApp(AppLauncher.SESAME)
        listener.onPackageChanged(AppLauncher.SESAME, Process.myUserHandle())
        // The change is not applied at once: the index stays off until the main looper has run 16
        // seconds of delayed work.
        assertFalse(AppLauncher.isEnabled())
        shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.SECONDS)
        assertTrue(AppLauncher.isEnabled())
        val component = installApp("app.indexed")
        // After the looper runs, a package-added event puts the app's component in the index under
        // its package.
        shadowOf(launcherApps).notifyPackageAdded("app.indexed")
        shadowOf(Looper.getMainLooper()).idle()
        val index = (AppLauncher.listener as PackageListenerImpl).index
        assertEquals(listOf(component), index["app.indexed"])
        shadowOf(launcherApps).setHasShortcutHostPermission(true)
        shadowOf(launcherApps).addDynamicShortcut(ShortcutInfo.Builder(appContext, "compose").setShortLabel("Compose").build())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("compose"), AppLauncher.shortcuts[appContext.packageName])
        org.robolectric.shadows.ShadowLauncherApps.reset()
        // After the shadow is reset, a packages-unavailable event removes the package from the
        // index.
        listener.onPackagesUnavailable(arrayOf("app.indexed"), Process.myUserHandle(), false)
        assertFalse(index.containsKey("app.indexed"))
    }

    @Test
    fun theNextAlarmIsStoredWhenItChanges() {
        val time = System.currentTimeMillis() + day
        val alarms = appContext.getSystemService(AlarmManager::class.java)
        val show = PendingIntent.getActivity(appContext, 0, Intent(), PendingIntent.FLAG_IMMUTABLE)
        alarms.setAlarmClock(AlarmManager.AlarmClockInfo(time, show), show)
        val prefs = appContext.getSharedPreferences("alarm", 0)
        val holder = AlarmHolder(appContext, prefs)
        var finished = false
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // goAsync hands the pending result to the task, and runBlocking waits for the
                // task, so finished is set only after the task returns.
                val result = goAsync()
                runBlocking { NextAlarmUpdateTask(holder, result)(this) }
                finished = true
            }
        }
        appContext.registerReceiver(receiver, IntentFilter(AlarmManager.ACTION_NEXT_ALARM_CLOCK_CHANGED), Context.RECEIVER_EXPORTED)
        appContext.sendBroadcast(Intent(AlarmManager.ACTION_NEXT_ALARM_CLOCK_CHANGED))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(finished)
        // The alarm time set above is both held by the holder and stored in the preferences.
        assertEquals(time, holder.nextAlarm)
        assertEquals(time, prefs.getLong(AlarmHolder.NEXT_ALARM, 0))
    }

    @Test
    fun smallJobsGiveWhatThePlatformReports() = runBlocking {
        // The purchase-type switch.
        val map = LifetimeSwitchMap.PURCHASE_TYPE_SWITCH_MAP
        // The switch map, indexed by ordinal, gives 1 and 2 for the two purchase types.
        assertEquals(1, map[PurchaseType.PRO_LIFETIME.ordinal])
        assertEquals(2, map[PurchaseType.PRO_SUBSCRIPTION.ordinal])
        // The SD card, removable and mounted or not.
        @Suppress("UNCHECKED_CAST")
        val check = { ExternalStorageCheck(appContext, null) as suspend CoroutineScope.() -> Boolean }
        val sd = appContext.getExternalFilesDirs(null)[0]
        ShadowEnvironment.setExternalStorageRemovable(sd, true)
        ShadowEnvironment.setExternalStorageState(sd, Environment.MEDIA_MOUNTED)
        // Run on the IO dispatcher, the check gives true for mounted removable storage and false
        // once it is unmounted.
        assertTrue(withContext(Dispatchers.IO, check()))
        ShadowEnvironment.setExternalStorageState(sd, Environment.MEDIA_UNMOUNTED)
        assertFalse(withContext(Dispatchers.IO, check()))
        // One of the app's components off and on.
        for (state in listOf(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.COMPONENT_ENABLED_STATE_ENABLED)) {
            // state == 1 holds only for COMPONENT_ENABLED_STATE_ENABLED, whose value is 1, so the
            // loop disables and then enables the listener, checking the setting each time.
            PackageManagerHelper.setComponentEnabled(appContext, NotificationListener::class.java, state == 1)
            val setting = appContext.packageManager.getComponentEnabledSetting(ComponentName(appContext, NotificationListener::class.java))
            assertEquals(state, setting)
        }
        // The developer's own apps.
        assertEquals(setOf("dralalio.launcher", "rk.android.app.shortcutmaker", "rk.android.app.themedicons"),
            LauncherPackagesProvider.instance.invoke())
        // Usage figures, equal by value and readable.
        val entry = IconPackEntry(ComponentName("app.top", "app.top.Main"), "Top", 0)
        val info = TopAppInfo(entry, 1, 20, 3, 3_723_000)
        // TopAppInfo compares by value: an instance with the same fields is equal, and one whose
        // second field differs is not.
        assertEquals(info, TopAppInfo(entry, 1, 20, 3, 3_723_000))
        assertNotEquals(info, TopAppInfo(entry, 2, 20, 3, 3_723_000))
        // 3,723,000 ms is 3600 s + 120 s + 3 s, so it prints as 1h 2m 3s.
        assertTrue(info.toString().endsWith("estimatedUsageDuration=1h 2m 3s)"))
    }
}
