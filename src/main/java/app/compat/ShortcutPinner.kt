/*
 * Suspends pin() until the pin request settles: a listener holding the continuation is registered,
 * the cache is refreshed, and a rejected request fails at once.
 */
package app.compat

import android.content.pm.LauncherApps
import android.content.pm.ShortcutInfo
import dralalio.launcher.shortcut.UserCanceledShortcutCreationException
import kotlinx.coroutines.suspendCancellableCoroutine

class ShortcutPinner(
    private val context: ShortcutContext,
    private val request: LauncherApps.PinItemRequest,
    private val info: ShortcutInfo,
    private val callback: ShortcutCallback
) {
    suspend fun pin() =
        suspendCancellableCoroutine<Unit> { cont ->
            val listener = PinShortcutListener(context, cont, info, callback)

            // Hooked before registration, so a cancellation during any later step still reaches
            // this listener.
            cont.invokeOnCancellation(CancelAction(context, 27, listener))

            (context.registry as ShortcutRegistry).pendingListeners.add(listener)

            context.cache.refresh()

            // check to see if we are success
            if (LauncherAppsHelper.isRequestAccepted(request).not()) {
                // Throwing inside the block makes pin() throw instead of waiting for the listener.
                throw UserCanceledShortcutCreationException(0)
            }
        }
}
