package app.compat

import android.content.Context
import dralalio.launcher.R

// A web search engine: its name and the URL its query (%s) goes into.
class SearchEngine @JvmOverloads constructor(
    @JvmField val nameRes: Int = R.string.search_engine_duckduckgo,
    @JvmField val urlFormat: String = "https://duckduckgo.com/?q=%s",
) {
    // The engine offers no suggestions of its own.
    suspend fun loadResults(context: Context): List<Any> = emptyList()
}
