package app.compat

import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.LauncherApps
import android.content.pm.PackageManager
import android.os.Process
import android.util.Log
import java.util.concurrent.ConcurrentHashMap

/** The integration with Sesame: it keeps Sesame's index of the launcher's apps and shortcuts. */
object AppLauncher {
    const val SESAME = "ninja.sesame.app.edge"

    @JvmField @Volatile
    var listener: PackageListener? = null

    @JvmField
    val shortcuts = ConcurrentHashMap<String, List<String>>()

    @JvmStatic
    fun isEnabled() = listener != null

    /** Starts when Sesame is installed; [onReady] runs once it has started. */
    @JvmStatic
    fun start(context: Context, onReady: Runnable?) {
        try {
            context.packageManager.getPackageInfo(SESAME, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            return
        }
        listener = PackageListenerImpl(context.applicationContext)
        onReady?.run()
    }

    /** Reads the package's shortcuts again, when the launcher may read them. */
    @JvmStatic
    fun updateShortcuts(context: Context, pkg: String) {
        val apps = context.getSystemService(LauncherApps::class.java)
        if (!isEnabled() || !apps.hasShortcutHostPermission()) return
        val query = ShortcutHelper.newShortcutQuery()
        ShortcutHelper.setPackage(query, pkg)
        ShortcutHelper.setQueryFlagsAll(query)
        shortcuts[pkg] = ShortcutHelper.getShortcuts(apps, query, Process.myUserHandle())
            .map { ShortcutHelper.getId(ShortcutHelper.asShortcutInfo(it)) }
    }
}

/** Whether the user lets Sesame follow the installed apps. */
object AppWatcherState {
    @JvmField @Volatile
    var enabled = true
}

interface PackageListener {
    fun handlePackage(pkg: String)
}

/** Keeps each package's launcher activities, as Sesame sees them. */
class PackageListenerImpl(private val context: Context) : PackageListener {
    val index = ConcurrentHashMap<String, List<ComponentName>>()

    override fun handlePackage(pkg: String) {
        val activities = context.getSystemService(LauncherApps::class.java)
            .getActivityList(pkg, Process.myUserHandle()).map { it.componentName }
        if (activities.isEmpty()) index.remove(pkg) else index[pkg] = activities
    }
}

/** Runs later on the main thread: kind 25 starts the Sesame integration. */
class DelayedRefreshTask(private val kind: Int, private val owner: PackageChangeListener) : Runnable {
    override fun run() {
        if (kind == 25) AppLauncher.start(owner.context, null)
    }
}

object ErrorLogger {
    @JvmStatic
    fun log(error: Throwable) {
        Log.e("Launcher", "error", error)
    }
}

object AppLogger {
    @JvmStatic
    fun log(message: String) {
        Log.i("Launcher", message)
    }
}

/** A logger whose tag the class that uses it sets. */
class DebugLogger private constructor() {
    companion object {
        private val instance = DebugLogger()
        private var tag = "Launcher"

        @JvmStatic
        fun setTag(value: String) {
            tag = value
        }

        @JvmStatic
        fun getInstance() = instance
    }
}

/** The next alarm clock the launcher shows, as last seen; it is kept in the preferences. */
class AlarmHolder(val context: Context, val prefs: SharedPreferences) {
    var nextAlarm = prefs.getLong(NEXT_ALARM, 0L)

    companion object {
        const val NEXT_ALARM = "dralalio.launcher.key.NEXT_SCHEDULED_ALARM_CLOCK"

        /** The trigger time of the next alarm clock, 0 without one. */
        fun loadNextAlarm(holder: AlarmHolder): Long =
            holder.context.getSystemService(android.app.AlarmManager::class.java).nextAlarmClock?.triggerTime ?: 0L
    }
}
