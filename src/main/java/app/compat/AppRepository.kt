package app.compat

import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherApps
import android.content.pm.PackageInfo
import android.os.Process
import android.os.UserHandle
import android.os.UserManager
import dralalio.launcher.savesystem.Database

/** The installed apps as the launcher knows them: the App table, LauncherApps and the user profiles. */
class AppRepository(val context: Context, val prefs: SharedPreferences, database: Database) {
    val appDao = AppDao(database)
    val launcherApps: LauncherApps = context.getSystemService(LauncherApps::class.java)
    val userManager: UserManager = context.getSystemService(UserManager::class.java)

    /** False while a profile is locked or paused, since its apps are then missing from LauncherApps. */
    suspend fun isPackageListComplete(): Boolean =
        userManager.userProfiles.all { userManager.isUserUnlocked(it) && !userManager.isQuietModeEnabled(it) }

    companion object {
        /** Whether a stored entry must be rewritten from its launcher activity. */
        @JvmStatic
        fun check(
            activity: LauncherActivityInfo, entry: AppEntry, info: PackageInfo,
            user: UserHandle, myUser: UserHandle, lastDbTime: Long, force: Boolean
        ): Boolean =
            force || entry.versionCode != info.longVersionCode ||
                // Another profile's copy shares this user's PackageInfo, so only its version tells.
                (user == myUser && info.lastUpdateTime > maxOf(lastDbTime, entry.lastUpdated))
    }
}

class AppDao(val db: Database)

data class AppEntry(
    val packageName: String, val className: String, val userId: Long, val flags: Int,
    val versionCode: Long, val lastUpdated: Long, val installDate: Long
)

data class AppKey(val componentName: ComponentName, val userSerial: Long)

data class CheckResult(
    val upsert: Set<AppKey?>, val remove: Set<AppKey?>, val disable: Set<AppKey?>,
    val hide: Set<AppKey?>, val fullSync: Boolean
)

/** Launcher activities of every profile. */
fun LauncherApps.getActivityList(): List<LauncherActivityInfo> = profiles.flatMap { getActivityList(null, it) }

fun UserManager.myUserHandle(): UserHandle = Process.myUserHandle()

fun UserManager.serialNumber(user: UserHandle): Long = getSerialNumberForUser(user)
