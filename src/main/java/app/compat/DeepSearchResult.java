/*
 * A search-result item that offers to search the typed query with one search engine. With an empty
 * query, the engine's formatted label becomes the title and there is no secondary text. Otherwise
 * the query is the title and the label is the secondary text. A click does one of two things: when
 * disabled, it schedules a task on the callback's scope; when enabled with a non-empty query, it
 * opens the engine's URL through a VIEW intent. Result loading is passed to the engine.
 */
package app.compat;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import kotlin.coroutines.Continuation;

import dralalio.launcher.R;

import java.util.Arrays;

public final class DeepSearchResult extends SearchResultBase {
    public final IssuerIndex callback;
    public final boolean enabled;
    public final String query;
    public final SearchEngine searchEngine;
    public final boolean visible;

    public DeepSearchResult(SearchEngine searchEngine, String query, Context context, Navigator navigator, boolean enabled, IssuerIndex callback) {
        // Example: query "cats" gives title "cats" with the label below it, while query "" gives
        // the label as the title and a null secondary text.
        super(query.length() == 0 ? ResourceStrings.getFormatted(context, R.string.deep_search_result_secondary_text, context.getString(searchEngine.nameRes)) : query, query.length() > 0 ? ResourceStrings.getFormatted(context, R.string.deep_search_result_secondary_text, context.getString(searchEngine.nameRes)) : null, null, 412316860423L, true, context, navigator, null, 132);
        this.searchEngine = searchEngine;
        this.query = query;
        this.enabled = enabled;
        this.callback = callback;
        // Fixed at true, so isVisible always reports true.
        this.visible = true;
    }

    @Override
    public final void onClick(ItemHolder holder, ClickInfo data, View view) {
        // When disabled, the click runs ListenerTask with code 10 on the callback's scope instead
        // of launching; when enabled with an empty query, nothing happens.
        if (!this.enabled) {
            IssuerIndex issuerIndex = this.callback;
            issuerIndex.getClass();
            AtomicUpdaterBase.execute(issuerIndex.scope, new ListenerTask(10, issuerIndex));
        } else if (this.query.length() > 0) {
            SearchEngine searchEngine = this.searchEngine;
            searchEngine.getClass();
            // If urlFormat holds one %s, query "a b" is encoded to "a%20b" and substituted there.
            String format = String.format(searchEngine.urlFormat, Arrays.copyOf(new Object[]{Uri.encode(this.query)}, 1));
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(format));
            IntentLauncher.start(this.context, intent, view);
        }
    }

    @Override
    public final boolean isVisible() {
        return this.visible;
    }

    @Override
    public final Object loadResults(Context context, Continuation continuation) {
        return this.searchEngine.loadResults(context, continuation);
    }
}
