// Stand-in for androidx.lifecycle's LifecycleCoroutineScopeImpl: the coroutine scope of one Lifecycle.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

class LifecycleCoroutineScopeImpl(val lifecycle: Lifecycle) : CoroutineScope {
    override val coroutineContext get() = lifecycle.coroutineScope.coroutineContext
}
