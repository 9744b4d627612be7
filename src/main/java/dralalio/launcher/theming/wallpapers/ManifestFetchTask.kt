/*
 * Downloads a wallpaper collection's manifest over HTTP and parses it into a
 * WallpaperCollectionManifest. Connection failures, answers other than 200 and JSON errors each
 * become one of the backend exception types. The task is a suspend function of a CoroutineScope.
 * Its URL is BASE_URL joined with the collection's manifest path and passed through BackendUrl.of
 * before the connection opens.
 */
package dralalio.launcher.theming.wallpapers

import dralalio.launcher.backend.BackendUrl
import dralalio.launcher.util.exception.ServerConnectionException
import dralalio.launcher.util.exception.ServerUnreachableException
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.json.JSONException

/**
 * Fetches the collection's manifest (run on the IO dispatcher). No answer: ServerUnreachableException; an error
 * answer or an unreadable manifest: ServerConnectionException.
 */
class ManifestFetchTask(private val activity: WallpaperCollectionActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> WallpaperCollectionManifest {
    override suspend fun invoke(scope: CoroutineScope): WallpaperCollectionManifest {
        val url = BASE_URL + activity.collection.manifestPath
        val connection = URL(BackendUrl.of(url)).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            // Reading responseCode is what first makes the connection, so an IOException here
            // means no answer at all and becomes ServerUnreachableException.
            val code = try {
                connection.responseCode
            } catch (e: IOException) {
                throw ServerUnreachableException(e)
            }
            if (code != HttpURLConnection.HTTP_OK) throw ServerConnectionException("HTTP $code for $url")
            // The body is read only after a 200 answer; an IOException while reading it propagates
            // as it is.
            val text = connection.inputStream.use { it.readBytes().decodeToString() }
            return try {
                WallpaperCollectionManifest.parse(text)
            } catch (e: JSONException) {
                throw ServerConnectionException("Unreadable manifest at $url", e)
            }
        } finally {
            // Runs on every exit, including each exception thrown above, so the connection is
            // always released.
            connection.disconnect()
        }
    }

    companion object {
        const val BASE_URL = "https://wallpapers.example/"
        private const val TIMEOUT_MS = 10_000
    }
}
