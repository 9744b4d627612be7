package dralalio.launcher.niagarald

import android.content.SharedPreferences

/** The user's session with the launcher's backend, kept in the preferences, and the app's API key. */
class NiagaraSource(private val prefs: SharedPreferences, private val apiKey: String = API_KEY) {
    class Settings(val token: String)

    /** Null until a sign-in stored a session token. */
    fun settings(): Settings? = prefs.getString(TOKEN, null)?.let(::Settings)

    suspend fun fetchKey(): String = apiKey

    suspend fun fetchToken(): String = settings()?.token ?: throw IllegalStateException("not signed in")

    companion object {
        const val TOKEN = "dralalio.launcher.key.NIAGARA_SESSION_TOKEN"
        const val API_KEY = "launcher-android"
    }
}
