/*
 * Compares the rows stored in the launcher's App table with the activities the launcher service
 * reports now, and sorts app keys into four sets: to upsert, disable, hide or remove. The stored
 * rows are read synchronously through Room. A map of live activities keyed by component and user
 * then drives the comparison. A lazily started package-list check is awaited only when a missing
 * row needs it. The sets come back in a CheckResult together with a full-sync flag.
 */
package app.compat

import android.content.ComponentName
import android.content.pm.LauncherActivityInfo
import androidx.room.RoomSQLiteQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async

class CheckAppsChangedTask(
    private val appContainer: AppRepository
) {

    suspend fun invoke(coroutineScope: CoroutineScope): Any {
        val packageManager = appContainer.context.packageManager
        // Started lazily: only awaited for missing entries that have flag 2 set
        val deferredCheck =
            coroutineScope.async(start = CoroutineStart.LAZY) { appContainer.isPackageListComplete() }
        // Zero when never saved; passed unchanged to AppRepository.check for each matched row.
        val lastUpdatedTime = appContainer.prefs.getLong("dralalio.launcher.key.LAST_UPDATED_DB_TIME", 0L)
        val query = RoomSQLiteQuery.acquire(
                """
        SELECT package_name, class_name, flags, version_code, last_updated_date, user, install_date
        FROM App
        """, 0)
        val appDao = appContainer.appDao
        val db = appDao.db
        // Room asserts this is not inside a suspending transaction, since the query below runs
        // blocking on the calling thread.
        db.assertNotSuspendingTransaction()
        val cursor = db.query(query, null)
        val appEntries = try {
            val size = cursor.count
            // Sized from the cursor count, so every slot is filled before the second loop reads
            // the entries with !!.
            arrayOfNulls<AppEntry>(size).also { entries ->
                var i = 0
                while (cursor.moveToNext()) {
                    entries[i] = AppEntry(
                        cursor.getString(0),
                        cursor.getString(1),
                        cursor.getLong(5),
                        cursor.getInt(2),
                        cursor.getLong(3),
                        cursor.getLong(4),
                        cursor.getLong(6),
                    )
                    i++
                }
            }
        } finally {
            // Closing and releasing in finally returns the pooled query object even if reading a
            // row throws.
            cursor.close()
            query.release()
        }
        val appInfoList = appContainer.launcherApps.getActivityList()
        val activityByKey = HashMap<AppKey, LauncherActivityInfo>(appInfoList.size)
        val userManager = appContainer.userManager
        val myUserHandle = userManager.myUserHandle()
        // Keys start here for every live activity; matched, unchanged rows are removed below, so
        // what remains is new or changed.
        val upsertApps = HashSet<AppKey?>()
        val disableApps = HashSet<AppKey?>()
        val hiddenApps = HashSet<AppKey?>()
        val removeApps = HashSet<AppKey?>()
        val currentTime = System.currentTimeMillis()
        // Rows last updated before these cutoffs count as stale; e.g. with currentTime
        // 1,000,000,000,000 the hide cutoff is 999,740,800,000 and the remove cutoff is
        // 998,790,400,000.
        val hideCutoffTime = currentTime - 259200000L
        val removeCutoffTime = currentTime - 1209600000L
        for (activityInfo in appInfoList) {
            val componentName = activityInfo.componentName
            val userHandle = activityInfo.user
            // Live keys use the profile serial number, so a stored row matches only if its user
            // column holds the same serial value.
            val key = AppKey(componentName, userManager.serialNumber(userHandle))
            upsertApps.add(key)
            activityByKey[key] = activityInfo
        }
        var fullSync = true
        for (i in appEntries.indices) {
            val currentEntry = appEntries[i]!!
            val packageName = currentEntry.packageName
            val key = AppKey(ComponentName(packageName, currentEntry.className), currentEntry.userId)
            val activityInfo = activityByKey[key]
            if (activityInfo != null) {
                val info = DrawableUtils.packageInfo(packageManager, packageName)
                // When package info cannot be read, the key stays in upsertApps.
                if (info != null) {
                    val user = activityInfo.user
                    val shouldUpdate = AppRepository.check(activityInfo, currentEntry, info, user, myUserHandle, lastUpdatedTime, false)
                    if (!shouldUpdate) {
                        upsertApps.remove(key)
                    }
                }
                continue
            }
            // A missing row with bit 2 set is left alone while the package list is incomplete, and
            // the result is marked as not a full sync; the first such row starts the check, and
            // later awaits reuse its value.
            if (currentEntry.flags and 2 == 2) {
                if (!deferredCheck.await()) {
                    fullSync = false
                    continue
                }
            }
            // Bit 0x100 takes precedence over 0x200; rows with either bit wait for their cutoff,
            // so a too-recent row lands in no set, while rows with neither bit are disabled at
            // once.
            if (currentEntry.flags and 0x100 == 256) {
                if (hideCutoffTime > currentEntry.lastUpdated) {
                    hiddenApps.add(key)
                }
            } else if (currentEntry.flags and 0x200 == 512) {
                if (removeCutoffTime > currentEntry.lastUpdated) {
                    removeApps.add(key)
                }
            } else {
                disableApps.add(key)
            }
        }
        // Cancels the check if no row ever needed it.
        deferredCheck.cancel()
        AppLogger.log("CheckAppsChangedTask: upsert=" + upsertApps + " disable=" + disableApps + " hide=" + hiddenApps + " remove=" + removeApps)
        return CheckResult(upsertApps, removeApps, disableApps, hiddenApps, fullSync)
    }
}
