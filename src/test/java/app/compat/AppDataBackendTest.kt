/*
 * Robolectric tests that run the weather, checkout, backend-request and deep-link code against a
 * BackendServer started before each test. The server's URL goes into the backend.url system
 * property and a session token into the shared preferences. After each test the server is stopped,
 * the property is cleared and the server's paid flag is reset. Each test builds its objects
 * directly.
 */
package app.compat

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import backend.BackendServer
import com.sun.net.httpserver.HttpServer
import dralalio.launcher.dialog.DialogManagerImpl
import dralalio.launcher.niagarald.LauncherService
import dralalio.launcher.niagarald.NiagaraSource
import dralalio.launcher.weather.NoWeatherDataException
import java.io.File
import kotlinx.coroutines.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The app's links and the calls to its backend (the stand-in server). */
@RunWith(RobolectricTestRunner::class)
class AppDataBackendTest {
    private lateinit var server: HttpServer
    private val prefs = appContext.getSharedPreferences("backend", 0)
    private val session = NiagaraSource(prefs)

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port, so the URL below is read from the server's
        // address after it starts.
        server = BackendServer.start(0)
        System.setProperty("backend.url", "http://127.0.0.1:${server.address.port}/")
        // commit writes synchronously, so the token is present before any test reads it.
        prefs.edit().putString(NiagaraSource.TOKEN, "session").commit()
    }

    @After
    fun stopServer() {
        server.stop(0)
        System.clearProperty("backend.url")
        // Resets the paid flag that the checkout test sets, so later tests start unpaid.
        BackendServer.setPaid(false)
    }

    /**
     * Each call builds a new checkout action for the lifetime purchase, using the shared session.
     */
    private fun checkout() = SubmitPurchaseAction(
        PurchaseService(session, HttpClient()), PurchaseData(PurchaseType.PRO_LIFETIME), PurchaseConfig(PurchaseConfig.Credentials("key"))
    )

    @Test
    fun weatherComesFromTheNearestPlaceAndNeedsASession() = runBlocking {
        val weather = WeatherRepository(session, HttpClient(), prefs)
        assertEquals("Leichter Regen", WeatherLoader(weather, Location(52.4, 13.1), "de")().condition)
        val lisbon = WeatherLoader(weather, Location(38.7, -9.2), "en")()
        assertEquals(WeatherResult("Lisbon", 17.0, "Sunny", lisbon.time), lisbon)
        // The last answer is kept in the preferences under WeatherRepository.CACHE.
        assertTrue(prefs.getString(WeatherRepository.CACHE, "")!!.contains("Lisbon"))
        // With the token gone, the next load must throw NoWeatherDataException with the exact
        // message checked below.
        prefs.edit().remove(NiagaraSource.TOKEN).commit()
        try {
            WeatherLoader(weather, Location(38.7, -9.2), "en")()
            fail()
        } catch (e: NoWeatherDataException) {
            assertEquals("st missing", e.message)
        }
    }

    @Test
    fun checkoutAnswersUnpaidUnlessTheTestSaysPaid() = runBlocking {
        val answer = checkout()()
        assertEquals("PRO_LIFETIME", answer.type)
        assertFalse(answer.paid)
        BackendServer.setPaid(true)
        assertTrue(checkout()().paid)
    }

    @Test
    fun backendRequestsHandTheirAnswerToTheWaitingCoroutine() = runBlocking {
        val service = LauncherService()
        // Before any request is made, awaitResult yields null.
        assertNull(service.host.awaitResult(true))
        val url = "https://wallpapers.example/collections/launcher/manifest.json"
        @Suppress("UNCHECKED_CAST")
        launch(Dispatchers.IO, block = SuspendLambda(service, RequestData(url), null) as suspend CoroutineScope.() -> Unit)
        assertEquals(File("stubs/backend/files/collections/launcher/manifest.json").readText(), service.host.awaitResult(false))
    }

    @Test
    fun eachLinkReachesItsHandlerUnlessLinksAreOff() {
        val searched = ArrayList<String>()
        val handler = DeepLinkHandler(
            lazy { SecretCommands(prefs) }, LifecycleCoroutineScopeImpl(Lifecycle()), appContext, prefs,
            AgendaOpener(appContext),
            object : SearchNavigator { override fun open() { searched += "search" } },
            object : SignOutAction { override fun signOut() {} }, object : LinkRouter {},
            object : FallbackHandler { override fun handle(target: FallbackTarget) { searched += "fallback" } },
            PurchaseActions(checkout()),
            DialogHost().apply { dialogManager = DialogManagerImpl() },
            SettingsStore(prefs),
            object : LinkStore { override suspend fun signIn(email: String, code: String) { searched += "$email:$code" } },
            MorningMode(prefs)
        )
        // Handles the link, then idles the main looper so that posted work, such as dialogs and
        // coroutine steps, runs before the checks.
        fun open(link: String) = handler.handleUri(Uri.parse(link)).also { shadowOf(Looper.getMainLooper()).idle() }
        assertTrue(open("niagara://agenda"))
        // The agenda link starts an ACTION_VIEW activity, read back from the application's shadow.
        assertEquals(Intent.ACTION_VIEW, shadowOf(appContext as android.app.Application).nextStartedActivity.action)
        open("https://home.example/app-link/search")
        open("niagara://sign-in?email=a@b.c&code=42")
        open("niagara://what")
        // An unknown niagara link reaches the fallback handler, after the search and sign-in links
        // have reached theirs.
        assertEquals(listOf("search", "a@b.c:42", "fallback"), searched)
        open("niagara://secret-command?cmd=debug&key=7")
        open("https://short.example/c/trace")
        // A secret command stores its key under PREFIX plus the command name; the short link,
        // which has no key, stores 1.
        assertEquals(7, prefs.getInt(SecretCommands.PREFIX + "debug", 0))
        assertEquals(1, prefs.getInt(SecretCommands.PREFIX + "trace", 0))
        open("niagara://dw-initiative")
        assertEquals(0, ((handler.dialogs.dialogManager as DialogManagerImpl).dialogs[0] as DialogCallback).kind)
        open("niagara://new-year")
        open("niagara://morning-mode")
        assertTrue(prefs.getBoolean(SettingsStore.NEW_YEAR, false) && prefs.contains(MorningMode.STARTED))
        val purchase = handler.purchaseManager as PurchaseActions
        purchase.status.value = PurchaseStatus.PAID
        open("niagara://external-purchase-succeeded")
        // A succeeded external purchase resets a PAID status to UNKNOWN.
        assertEquals(PurchaseStatus.UNKNOWN, purchase.status.value)
        open("niagara://orders")
        val until = System.currentTimeMillis() + 5000
        // The orders link updates the status asynchronously, so the main looper is idled until the
        // status leaves UNKNOWN or 5000 ms pass.
        while (purchase.status.value == PurchaseStatus.UNKNOWN && System.currentTimeMillis() < until) shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PurchaseStatus.UNPAID, purchase.status.value)
        // A link on a different host is not handled, and handleUri returns false.
        assertFalse(open("https://other.example/app-link/search"))
        prefs.edit().putBoolean(PreferenceUtils.LINKS_DISABLED, true).commit()
        // With links disabled, the search link no longer reaches the navigator, and a toast shows
        // the generic error instead.
        open("niagara://search")
        assertEquals(1, searched.count { it == "search" })
        assertEquals("Unknown error.", ShadowToast.getTextOfLatestToast())
    }
}
