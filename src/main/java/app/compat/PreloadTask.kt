/*
 * Wraps loading one entry through the owner's resolver as a suspend function that can run later.
 */
package app.compat

class PreloadTask(
    private val owner: IconPackProvider,
    private val request: IconPackEntry
) : suspend () -> Any? {
    /**
     * The cast throws unless the owner's resolver is a ResolverImpl.
     */
    override suspend fun invoke() = (owner.resolver as ResolverImpl).load(request, true)
}
