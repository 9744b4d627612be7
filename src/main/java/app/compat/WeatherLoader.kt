/*
 * Fetches weather for a location from a remote endpoint and turns the response into a
 * WeatherResult through the repository. It needs a stored token, builds the URL and a request
 * whose callback holds a freshly fetched key and that token, then parses and caches the raw text;
 * server, parse and IO failures all surface as NoWeatherDataException.
 */
package app.compat

import dralalio.launcher.niagarald.NiagaraSource
import dralalio.launcher.util.exception.ServerConnectionException
import dralalio.launcher.weather.NoWeatherDataException
import java.io.IOException
import kotlinx.serialization.SerializationException

class WeatherLoader(
    private val repository: WeatherRepository,
    private val location: Location,
    private val language: String,
) {
    suspend operator fun invoke(): WeatherResult {
        val source = repository.source as NiagaraSource
        // Without a token in the source settings no request is built and the call fails at once.
        val token = source.settings()?.token
            ?: throw NoWeatherDataException("st missing")
        val urlBuilder = UrlBuilder()
        IntentLauncher.configure(urlBuilder, useExtras = true)
        urlBuilder.setEndpoint("weather2")
        urlBuilder.param("lat", location.latitude.toString())
        urlBuilder.param("long", location.longitude.toString())
        urlBuilder.param("lang", language)
        val url = urlBuilder.build()
        val key = repository.keyProvider.fetchKey()
        val callback = WeatherCallback(key, token)
        val requestBuilder = RequestBuilder()
        requestBuilder.url = url
        IntentLauncher.applyCallback(requestBuilder, callback)
        val request = requestBuilder.build()
        return try {
            val raw = HttpExecutor.execute(repository.http, request, ResponseDecoder<String>(1)) as String
            val result = repository.parse(raw, System.currentTimeMillis())
            // The raw text is cached only after parsing succeeds, so a response that fails to
            // parse is never stored.
            repository.saveCache(raw)
            result
        } catch (error: ServerConnectionException) {
            throw NoWeatherDataException(cause = error)
        } catch (error: SerializationException) {
            throw NoWeatherDataException(cause = error)
        } catch (error: IOException) {
            throw NoWeatherDataException(cause = error)
        }
    }
}
