/*
 * Refreshes the stored next alarm time when a broadcast arrives, writing to the holder and to
 * shared preferences only when the loaded value differs from the held one.
 */
package app.compat

import android.content.BroadcastReceiver
import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope

class NextAlarmUpdateTask(
    private val holder: AlarmHolder,
    private val pendingResult: BroadcastReceiver.PendingResult
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        try {
            val alarmMillis = AlarmHolder.loadNextAlarm(this.holder)
            if (this.holder.nextAlarm != alarmMillis) {
                this.holder.nextAlarm = alarmMillis
                val editor: SharedPreferences.Editor = this.holder.prefs.edit()
                editor.putLong("dralalio.launcher.key.NEXT_SCHEDULED_ALARM_CLOCK", alarmMillis)
                editor.apply()
            }
        } finally {
            this.pendingResult.finish()
        }
    }
}
