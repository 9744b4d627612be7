// Stand-in for androidx.lifecycle's LifecycleOwner and its lifecycleScope extension.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

interface LifecycleOwner {
    val lifecycle: Lifecycle
}

val LifecycleOwner.lifecycleScope: CoroutineScope
    get() = lifecycle.coroutineScope
