/*
 * Suspending block that calls nextRawLong once on the flip state's randomSource, passing the coin
 * source, scheduler and coin spec.
 */
package app.compat

import kotlinx.coroutines.CoroutineScope

internal class FlipOnceCoroutine(
    private val flipState: FlipState,
    private val coinSource: IconPackEntry
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        flipState.randomSource.nextRawLong(
            coinSource,
            flipState.scheduler,
            flipState.coinSpec
        )
    }
}
