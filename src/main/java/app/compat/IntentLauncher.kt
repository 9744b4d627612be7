package app.compat

import android.net.Uri

/**
 * Builds the address of a backend endpoint: a base, path segments and query parameters.
 * Other helpers add their own static members (the start-activity and safe-parcel helpers) below.
 */
class IntentLauncher {
    var base = ""
    private val segments = ArrayList<String>()
    private val params = ArrayList<Pair<String, String>>()

    fun segment(name: String): IntentLauncher = apply { segments.add(name) }

    fun setEndpoint(name: String) = segment(name)

    fun param(name: String, value: String) = apply { params.add(name to value) }

    fun build(): String {
        val uri = Uri.parse(base).buildUpon()
        segments.forEach { uri.appendPath(it) }
        params.forEach { uri.appendQueryParameter(it.first, it.second) }
        return uri.build().toString()
    }

    companion object {
        @JvmStatic
        fun configure(builder: UrlBuilder, useExtras: Boolean) = PathBuilders.initialize(builder, useExtras)

        @JvmStatic
        fun applyCallback(builder: RequestBuilder, callback: WeatherCallback) {
            builder.headers.putAll(callback.headers())
        }

        // The safe-parcel writer (StatusResult), kept in SafeParcel.
        @JvmStatic
        fun beginHeader(parcel: android.os.Parcel, id: Int): Int = SafeParcel.beginHeader(parcel, id)

        @JvmStatic
        fun writeParcelable(parcel: android.os.Parcel, id: Int, value: android.os.Parcelable?, flags: Int) = SafeParcel.writeParcelable(parcel, id, value, flags)

        @JvmStatic
        fun finishHeader(parcel: android.os.Parcel, start: Int) = SafeParcel.finishHeader(parcel, start)

        // The start-activity helpers of the rows (the view is where the tap came from).
        @JvmStatic
        fun start(context: android.content.Context, intent: android.content.Intent, view: android.view.View?) =
            context.startActivity(intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))

        @JvmStatic
        fun startSafely(context: android.content.Context, intent: android.content.Intent, view: android.view.View?) = try {
            start(context, intent, view)
        } catch (e: android.content.ActivityNotFoundException) {
            AtomicUpdaterBase.logError(e)
        }
    }
}

typealias UrlBuilder = IntentLauncher

object PathBuilders {
    /** Starts a path at the backend's address; [api] adds its versioned API prefix. */
    @JvmStatic
    fun initialize(builder: IntentLauncher, api: Boolean) {
        builder.base = "https://home.example/"
        if (api) builder.segment("api").segment("v2")
    }
}
