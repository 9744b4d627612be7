/*
 * Suspending block that passes its source and flag to FlagFlipper.flip, ignoring the given scope.
 */
package app.compat

import kotlinx.coroutines.CoroutineScope

internal class FlagFlipCoroutine(
    private val source: FlagFlipper,
    private val flag: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        FlagFlipper.flip(source, flag)
    }
}
