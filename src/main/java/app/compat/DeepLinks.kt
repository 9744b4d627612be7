package app.compat

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import dralalio.launcher.backend.purchase.stripe.model.PurchaseResponse
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** Opens the calendar at today. */
class AgendaOpener(private val context: Context) {
    fun open() = context.startActivity(
        Intent(Intent.ACTION_VIEW, Uri.parse("content://com.android.calendar/time/${System.currentTimeMillis()}"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}

/** The home screen's search, which the launcher's search screen implements. */
interface SearchNavigator {
    fun open()
}

interface LinkRouter

/** Signs in with the code of an emailed sign-in link (the account screen implements it). */
interface LinkStore {
    suspend fun signIn(email: String, code: String)
}

/** What a link the app does not know opens instead. */
interface FallbackHandler {
    fun handle(target: FallbackTarget)
}

enum class FallbackTarget { DEFAULT }

/** Boolean settings of the app. */
class SettingsStore(private val prefs: SharedPreferences) {
    fun set(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    companion object {
        const val NEW_YEAR = "dralalio.launcher.key.NEW_YEAR_MODE"
    }
}

/** Morning mode starts now: the time is kept for the morning screens. */
class MorningMode(private val prefs: SharedPreferences) {
    fun start(scope: CoroutineScope) = scope.launch {
        prefs.edit().putLong(STARTED, System.currentTimeMillis()).apply()
    }

    companion object {
        const val STARTED = "dralalio.launcher.key.MORNING_MODE_STARTED"
    }
}

/** Support commands sent as links: each one sets its switch, to the key when one is given. */
class SecretCommands(private val prefs: SharedPreferences) {
    fun run(command: String, key: Int?) = prefs.edit().putInt(PREFIX + command, key ?: 1).apply()

    companion object {
        const val PREFIX = "dralalio.launcher.key.SECRET_"
    }
}

object PreferenceUtils {
    const val LINKS_DISABLED = "dralalio.launcher.key.DEEP_LINKS_DISABLED"

    /** Whether the user turned the app's own links off. */
    @JvmStatic
    fun isEnabled(prefs: SharedPreferences) = prefs.getBoolean(LINKS_DISABLED, false)
}

/** Which dialog the dialog manager shows (kind 0: the dw-initiative dialog). */
class DialogCallback(@JvmField val kind: Int, @JvmField val flags: Int, @JvmField val host: DialogHost)

enum class PurchaseStatus { UNKNOWN, UNPAID, PAID }

/** The Pro purchase as the app knows it. */
interface PurchaseManager {
    val status: MutableStateFlow<PurchaseStatus>
}

class PurchaseActions(private val checkout: SubmitPurchaseAction) : PurchaseManager {
    override val status = MutableStateFlow(PurchaseStatus.UNKNOWN)

    /** A purchase flow ended; without an answer the status stays unknown until the orders are synced. */
    fun onResult(purchase: PurchaseResponse?, status: PurchaseStatus) {
        this.status.value = purchase?.let { if (it.paid) PurchaseStatus.PAID else PurchaseStatus.UNPAID } ?: status
    }

    /** Asks the backend's checkout how the purchase stands. */
    suspend fun syncOrders() = onResult(checkout(), PurchaseStatus.UNKNOWN)
}

class SyncOrdersBlock(private val handler: DeepLinkHandler, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = (handler.purchaseManager as PurchaseActions).syncOrders()
}

class NewYearBlock(private val handler: DeepLinkHandler, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        handler.settingsStore.set(SettingsStore.NEW_YEAR, true)
    }
}

class SignInBlock(
    private val handler: DeepLinkHandler, private val email: String, private val code: String, completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = handler.linkStore.signIn(email, code)
}
