package app.compat

import android.content.pm.LauncherApps
import android.content.pm.ShortcutInfo
import android.os.Process
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** What a shortcut is handed to once it is pinned. */
fun interface ShortcutCallback {
    fun onPinned(info: ShortcutInfo)
}

/** The launcher's shortcuts: the pinned ones, and the pins still waiting for them. */
class ShortcutContext(val launcherApps: LauncherApps, scope: CoroutineScope) {
    val registry: Any = ShortcutRegistry()
    val cache = ShortcutCache(this, scope)
}

class ShortcutRegistry {
    val pendingListeners: MutableList<PinShortcutListener> = CopyOnWriteArrayList()

    fun onPinnedShortcuts(pinned: List<ShortcutInfo>) = pendingListeners.forEach { it.onPinnedShortcuts(pinned) }
}

/** Reads the pinned shortcuts again, after the caller's current work, and tells the waiting pins. */
class ShortcutCache(private val context: ShortcutContext, private val scope: CoroutineScope) {
    fun refresh() = scope.launch {
        val query = ShortcutHelper.newShortcutQuery().also(ShortcutHelper::setQueryFlagsAll)
        val shortcuts = ShortcutHelper.getShortcuts(context.launcherApps, query, Process.myUserHandle()).map(ShortcutHelper::asShortcutInfo)
        (context.registry as ShortcutRegistry).onPinnedShortcuts(shortcuts.filter(ShortcutHelper::isPinned))
    }
}

/** Waits for one shortcut to be pinned, then resumes the pin call. */
class PinShortcutListener(
    private val context: ShortcutContext, private val continuation: CancellableContinuation<Unit>,
    private val info: ShortcutInfo, private val callback: ShortcutCallback
) {
    fun onPinnedShortcuts(pinned: List<ShortcutInfo>) {
        if (pinned.none { it.`package` == info.`package` && it.id == info.id }) return
        if ((context.registry as ShortcutRegistry).pendingListeners.remove(this)) {
            callback.onPinned(info)
            continuation.resume(Unit)
        }
    }
}
