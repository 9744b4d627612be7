package app.compat

import android.graphics.drawable.Drawable

/**
 * Renders the drawable for one page and slot, choosing between the config's
 * cached factory and its plain factory.
 */
class DrawableFetcher(private val cacheEnabled: Boolean, private val config: LoadRequest, private val pageIndex: Int, private val source: GenerateState, private val slot: Int, private val scope: RandomSource) {

    /**
     * The cached factory is used only when caching is on and CacheRules does not report
     * config.slot as already cached.
     */
    suspend operator fun invoke(): Drawable =
        if (cacheEnabled && !CacheRules.isCached(config.slot))
            config.cachedFactory.render(pageIndex, source, slot, scope)
        else
            config.factory.render(pageIndex, source, slot, scope)
}
