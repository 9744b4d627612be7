/*
 * Turns a weather answer's JSON text into a WeatherResult and keeps raw answers in shared
 * preferences under one key. parse reads place, temperature and condition, stamps the caller's
 * time, and turns JSON errors into SerializationException.
 */
package app.compat

import android.content.SharedPreferences
import dralalio.launcher.niagarald.NiagaraSource
import kotlinx.serialization.SerializationException
import org.json.JSONException
import org.json.JSONObject

class Location(val latitude: Double, val longitude: Double)

data class WeatherResult(val place: String, val temperature: Double, val condition: String, val time: Long)

/** Weather from the backend's weather2 endpoint; the last answer is kept in the preferences. */
class WeatherRepository(val source: Any, val http: HttpClient, private val prefs: SharedPreferences) {
    val keyProvider get() = source as NiagaraSource

    /**
     * A missing key or a non-numeric temperature raises JSONException, which is rethrown as
     * SerializationException with the original as its cause.
     */
    fun parse(raw: String, time: Long): WeatherResult = try {
        JSONObject(raw).run { WeatherResult(getString("place"), getDouble("temperature"), getString("condition"), time) }
    } catch (e: JSONException) {
        throw SerializationException("weather: ${e.message}", e)
    }

    /**
     * apply writes asynchronously, and each save replaces the text saved before it.
     */
    fun saveCache(raw: String) = prefs.edit().putString(CACHE, raw).apply()

    companion object {
        const val CACHE = "dralalio.launcher.key.WEATHER_CACHE"
    }
}
