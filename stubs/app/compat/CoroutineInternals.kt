// Stand-ins for kotlinx-coroutines pieces under the renamed names WidgetUtilsKt and ThemeBackgroundFactory use.
@file:Suppress("UNCHECKED_CAST")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.compat

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.sync.Mutex

typealias ValueFlow = Flow<Any?>
typealias CollectableFlow = Flow<Any?>
typealias DefaultDispatcher = CoroutineContext
typealias CompletionCallback = (Throwable?) -> Unit
typealias Disposable = DisposableHandle
typealias JobHandle = Mutex

object StringConcat {
    fun concat(text: String, value: Int): String = text + value
}

object SeedUtil {
    fun newScope(): JobHandle = Mutex()
}

// Mutex.lock / unlock under the names ThemeBackgroundFactory calls.
suspend fun JobHandle.awaitReady() = lock(null)
fun JobHandle.cancel(owner: Any?) = unlock(owner)

// A FlowCollector that adds each value to the collection (toCollection).
class PackCollection(kind: Int, private val collection: Collection<*>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        (collection as MutableCollection<Any?>).add(value)
    }
}

// FusibleFlow: a flow that fuses a context into itself; the project has none, so checkFlowContext wraps its flows.
interface FusibleValueFlow : Flow<Any?> {
    fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ValueFlow
}

// ChannelFlowOperatorImpl: the flow collected in another context (only the default capacity -3 / SUSPEND is used).
class ContextShiftedFlow(flow: ValueFlow, context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow) :
    Flow<Any?> by flow.flowOn(context)

// A Job seen through its completion-handler registration.
class CoroutineJob(@JvmField val job: Job) {
    fun invokeOnCompletion(onCancelling: Boolean, invokeImmediately: Boolean, handler: CompletionCallback): Disposable =
        job.invokeOnCompletion(onCancelling, invokeImmediately, handler)
}
