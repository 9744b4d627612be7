package app.compat

class PreloadTask(
    private val owner: IconPackProvider,
    private val request: IconPackEntry
) : GenerateState {
    /**
     * Throws ClassCastException when the owner's resolver is not a ResolverImpl.
     */
    override suspend fun invoke() = (owner.resolver as ResolverImpl).load(request, true)
}
