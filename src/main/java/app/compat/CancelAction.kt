package app.compat

import android.os.CancellationSignal
import kotlinx.coroutines.Job

// A cancellation handler shared by two owners: kind 2 (a Room query) cancels the SQLite signal and the launched job;
// kind 27 (ShortcutPinner) drops the pending pin listener from the registry.
class CancelAction(private val owner: Any?, private val kind: Int, private val target: Any?) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (kind == 2) {
            (owner as CancellationSignal?)?.cancel()
            (target as Job).cancel()
        } else {
            ((owner as ShortcutContext).registry as ShortcutRegistry).pendingListeners.remove(target as PinShortcutListener)
        }
    }
}
