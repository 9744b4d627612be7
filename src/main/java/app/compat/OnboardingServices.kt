/*
 * Actions appends events to a caller's list and runs a Runnable inside a coroutine of the given
 * scope. It also keeps a StepCallback in StepCallback.registered for exactly as long as that
 * callback's coroutine lives. ConfigStore reads optional longs from preferences. SessionManager
 * owns a single Session whose SessionRefresher counts the refresh calls that RefreshJob issues
 * from a coroutine. The remaining classes update counters, flags or lists when called.
 */
package app.compat

import android.content.SharedPreferences
import dralalio.launcher.dialog.DialogManagerImpl
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch

// The services that the onboarding cards start; each keeps what it was asked to do.

object Actions {
    @JvmStatic
    fun record(tracker: MutableList<String>, event: String) {
        tracker += event
    }

    /**
     * Returns the Job, so the caller can cancel the task before it runs.
     */
    @JvmStatic
    fun post(scope: CoroutineScope, task: Runnable) = scope.launch { task.run() }

    // The callback stays registered until the scope is cancelled.
    @JvmStatic
    fun register(scope: CoroutineScope, callback: StepCallback) = scope.launch {
        StepCallback.registered += callback
        try {
            // awaitCancellation only ends by throwing, and the finally block runs on that
            // cancellation, so the callback is always removed when the coroutine ends.
            awaitCancellation()
        } finally {
            StepCallback.registered -= callback
        }
    }
}

/** Remote-config values kept in preferences; a missing key reads as null. */
class ConfigStore(@JvmField val preferences: SharedPreferences) {
    /**
     * contains() is checked first because getLong needs a default; a stored 0 therefore reads as
     * 0, not null.
     */
    fun getLong(key: String): Long? = if (preferences.contains(key)) preferences.getLong(key, 0L) else null
}

interface SyncService

class SyncServiceImpl : SyncService {
    @JvmField var running = false

    fun start() {
        running = true
    }
}

class SignInFlow(@JvmField val dialogManager: DialogManagerImpl)

class SignInDialog(@JvmField val kind: Int, @JvmField val reason: Int, @JvmField val flow: SignInFlow)

class SessionRefresher {
    @JvmField val scope = MainScope()
    @JvmField var refreshes = 0
    @JvmField var forced = false

    fun refresh(force: Boolean) {
        // Each call counts once and overwrites forced, so only the force flag of the last call is
        // kept.
        refreshes++
        forced = force
    }
}

class SessionManager {
    class Session(@JvmField val refresher: SessionRefresher)

    private val session = Session(SessionRefresher())
    @JvmField var enabled = true

    fun getSession() = session

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
}

class RefreshJob(private val refresher: SessionRefresher, private val force: Boolean, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = refresher.refresh(force)
}

class IconPackApplier {
    @JvmField var appliedFor: SessionManager? = null

    fun apply(session: SessionManager) {
        appliedFor = session
    }
}

interface AccountService

class AccountServiceImpl : AccountService {
    @JvmField val accountScope = MainScope()
    @JvmField val tasks = mutableListOf<Int>()
}

/** Kind 2 refreshes the account; the int after it is the task's flags. */
class AccountTask(private val service: AccountServiceImpl, private val kind: Int, private val flags: Int) : Runnable {
    override fun run() {
        // Appends the kind, so repeated runs add duplicates in run order.
        service.tasks += kind
    }
}

class StartupHandler {
    @JvmField var handled = 0

    fun handle() {
        handled++
    }
}

class UpdateService {
    @JvmField var updates = 0

    fun update() {
        updates++
    }
}
