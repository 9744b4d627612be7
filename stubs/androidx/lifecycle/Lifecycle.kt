// Stand-in for androidx.lifecycle's Lifecycle: the owner's state, observers of its changes, and the coroutine scope that ends with it.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

class Lifecycle {
    enum class State { DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED }

    fun interface Observer {
        fun onStateChanged(state: State)
    }

    var currentState = State.INITIALIZED
        private set

    private val observers = ArrayList<Observer>()

    private val scope = lazy { CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate) }

    /** The scope of lifecycleScope: runs on the main thread and is cancelled when the owner is destroyed. */
    val coroutineScope: CoroutineScope
        get() = scope.value.also { if (currentState == State.DESTROYED) it.cancel() }

    fun addObserver(observer: Observer) {
        observers += observer
    }

    fun removeObserver(observer: Observer) {
        observers -= observer
    }

    fun moveTo(state: State) {
        currentState = state
        observers.toList().forEach { it.onStateChanged(state) }
        if (state == State.DESTROYED && scope.isInitialized()) scope.value.cancel()
    }
}
