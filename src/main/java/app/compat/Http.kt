/*
 * Sends JSON requests to the backend over HttpURLConnection and turns the replies into values.
 * RequestUtils.buildRequest fills a RequestBuilder with a POST, the encoded body and the auth
 * headers. RequestUtils.execute runs the request on the IO dispatcher through HttpExecutor and
 * wraps the decoded result in HttpResponse. JsonCodec walks kotlinx-serialization descriptors
 * against an org.json JSONObject in both directions, handling one flat level of named fields.
 */
package app.compat

import dralalio.launcher.backend.BackendUrl
import dralalio.launcher.util.exception.ServerConnectionException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.AbstractDecoder
import kotlinx.serialization.encoding.AbstractEncoder
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.modules.EmptySerializersModule
import org.json.JSONObject

/** The connection settings of a backend service. */
class HttpClient(val timeoutMillis: Int = 15_000)

/**
 * A null body means no body is sent and no Content-Type is set.
 */
class Request(val url: String, val method: String, val headers: Map<String, String>, val body: String?)

/**
 * Starts as a bodiless GET with an empty url. The LinkedHashMap keeps headers in insertion order,
 * and build copies them with toMap.
 */
class RequestBuilder {
    var url = ""
    var method = "GET"
    var body: String? = null
    val headers = LinkedHashMap<String, String>()

    fun build() = Request(url, method, headers.toMap(), body)
}

/** The headers that authorise a backend call: the user's token and the app's API key. */
open class AuthHeader(val token: String, val apiKey: String) {
    fun headers() = mapOf("Authorization" to "Bearer $token", "X-Api-Key" to apiKey)
}

/**
 * The key comes first here but second in AuthHeader, so the arguments are swapped when passed on.
 */
class WeatherCallback(key: String, token: String) : AuthHeader(token, key)

class HttpResponse<T>(val body: T)

/** Turns a response body into a value: the serializer decodes its JSON; kind 1 keeps the text. */
class ResponseDecoder<T>(private val serializer: KSerializer<T>?) {
    /**
     * A decoder built from a kind has no serializer, so decode returns the body text unchanged.
     */
    constructor(@Suppress("UNUSED_PARAMETER") kind: Int) : this(null)

    fun decode(body: String): Any? = if (serializer == null) body else JsonCodec.decode(serializer, body)
}

// A server answer and the reading options, as ResponseParser names them.
class ServerResponse

class ResponseOptions

object HttpExecutor {
    /** Runs the request on the IO threads; an answer other than 2xx throws ServerConnectionException. */
    @JvmStatic
    suspend fun execute(http: HttpClient, request: Request, decoder: ResponseDecoder<*>): Any? = withContext(Dispatchers.IO) {
        val connection = URL(BackendUrl.of(request.url)).openConnection() as HttpURLConnection
        try {
            // Both timeouts use the client's value, so the 15 000 ms default bounds the connect
            // and each read separately.
            connection.connectTimeout = http.timeoutMillis
            connection.readTimeout = http.timeoutMillis
            connection.requestMethod = request.method
            request.headers.forEach(connection::setRequestProperty)
            request.body?.let { body ->
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                // toByteArray encodes the body as UTF-8.
                connection.outputStream.use { it.write(body.toByteArray()) }
            }
            // Reading responseCode sends the request and blocks until the status line arrives.
            val code = connection.responseCode
            // A 2xx reply is read from inputStream and anything else from errorStream. A null
            // stream, when there is no body, becomes an empty string.
            val text = (if (code in 200..299) connection.inputStream else connection.errorStream)
                ?.use { it.readBytes().decodeToString() } ?: ""
            // The error text goes into the exception message, so a failing reply's body reaches
            // the caller.
            if (code !in 200..299) throw ServerConnectionException("HTTP $code from ${request.url}: $text")
            decoder.decode(text)
        } finally {
            // disconnect runs after success, a throw or cancellation alike.
            connection.disconnect()
        }
    }
}

object RequestUtils {
    fun <T> buildRequest(client: HttpClient, baseUrl: String, body: T, bodySerializer: KSerializer<T>, authHeader: AuthHeader) =
        RequestBuilder().apply {
            url = baseUrl
            method = "POST"
            this.body = JsonCodec.encode(bodySerializer, body)
            headers.putAll(authHeader.headers())
        }.build()

    /**
     * The cast is unchecked, so a mismatch between the decoder and T shows up where the body is
     * used, not here.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> execute(client: HttpClient, request: Request, decoder: ResponseDecoder<T>) =
        HttpResponse(HttpExecutor.execute(client, request, decoder) as T)
}

/** JSON for flat serializable classes (kotlinx-serialization's JSON format is not on the class path). */
object JsonCodec {
    fun <T> encode(serializer: KSerializer<T>, value: T): String {
        val json = JSONObject()
        serializer.serialize(object : AbstractEncoder() {
            // No contextual or polymorphic serializers are registered.
            override val serializersModule = EmptySerializersModule()
            private var name = ""

            // Records the field name before its value arrives. Returning true tells the serializer
            // to write this element.
            override fun encodeElement(descriptor: SerialDescriptor, index: Int): Boolean {
                name = descriptor.getElementName(index)
                return true
            }

            // AbstractEncoder routes every primitive encode here, storing the value under the last
            // recorded name.
            override fun encodeValue(value: Any) {
                json.put(name, value)
            }

            // Null fields are left out of the object instead of being written as JSON null.
            override fun encodeNull() {}

            // Enums are written by their serial name, so an entry named LOW becomes the string
            // LOW.
            override fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int) = encodeValue(enumDescriptor.getElementName(index))
        }, value)
        return json.toString()
    }

    fun <T> decode(serializer: KSerializer<T>, text: String): T {
        val json = JSONObject(text)
        return serializer.deserialize(object : AbstractDecoder() {
            override val serializersModule = EmptySerializersModule()
            private var index = -1
            private var name = ""

            // Advances over the descriptor's fields and returns the next one present in the JSON.
            // Missing keys are skipped, so their defaults apply. For example, fields a, b and c
            // with {"a":1,"c":2} yield 0, then 2, then DECODE_DONE.
            override fun decodeElementIndex(descriptor: SerialDescriptor): Int {
                while (++index < descriptor.elementsCount) {
                    name = descriptor.getElementName(index)
                    if (json.has(name)) return index
                }
                return CompositeDecoder.DECODE_DONE
            }

            // A key present with a JSON null value counts as null, so nullable fields decode to
            // null.
            override fun decodeNotNullMark() = !json.isNull(name)
            override fun decodeString(): String = json.getString(name)
            override fun decodeBoolean() = json.getBoolean(name)
            override fun decodeInt() = json.getInt(name)
            override fun decodeLong() = json.getLong(name)
            override fun decodeDouble() = json.getDouble(name)
            // Enums are read by name, and a name the enum lacks gives UNKNOWN_NAME.
            override fun decodeEnum(enumDescriptor: SerialDescriptor) = enumDescriptor.getElementIndex(json.getString(name))
        })
    }
}
