/*
 * Holds two kinds of code: static helpers that run a database Callable and a layout-suppression
 * shim, and an abstract kotlinx.serialization encoder base. Both database helpers call the
 * Callable directly when the database is open and already in a transaction. Otherwise they pick a
 * coroutine dispatcher, either from the TransactionElement in the caller's context or from one
 * cached in the database's backingFieldMap, and run the call there. On the encoder side, each
 * typed *Element method calls encodeElement and then the matching single-value method, which
 * subclasses implement.
 */
package app.compat;

import android.os.Build;
import android.os.CancellationSignal;
import android.view.ViewGroup;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlin.coroutines.Continuation;

public abstract class AbstractStreamEncoder implements Encoder, StructureEncoder {
    /**
     * Starts true and is set to false the first time the hidden method turns out to be missing, so
     * later calls below API 29 do nothing; nothing here sets it back.
     */
    public static boolean tryHiddenSuppressLayout = true;
    public static final KSerializer[] EMPTY_SERIALIZERS = new KSerializer[0];
    /**
     * Each entry pairs a feature name with a number; the numbers are kept as given.
     */
    public static final ApiFeature[] LOCATION_FEATURES = {new ApiFeature("name_ulr_private",
            1L), new ApiFeature("name_sleep_segment_request", 1L),
            new ApiFeature("get_last_activity_feature_id", 1L),
            new ApiFeature("support_context_feature_id", 1L),
            new ApiFeature("get_current_location", 2L),
            new ApiFeature("get_last_location_with_request", 1L),
            new ApiFeature("set_mock_mode_with_callback", 1L),
            new ApiFeature("set_mock_location_with_callback", 1L),
            new ApiFeature("inject_location_with_callback", 1L),
            new ApiFeature("location_updates_with_callback", 1L),
            new ApiFeature("use_safe_parcelable_in_intents", 1L)};

    /**
     * Returns the Callable's value directly on the fast path, or whatever withContext returns when
     * the call runs on the chosen dispatcher.
     */
    public static final Object executeInTransaction(Database database, Callable callable,
            Continuation continuation) {
        try {
            Object result;
            // Both conditions must hold; a closed database always takes the dispatcher path, even
            // if a transaction was open.
            if (database.isOpen() && database.inTransaction()) {
                result = callable.call();
            } else {
                TransactionElement transactionElement =
                        (TransactionElement) continuation.getContext().get(TransactionElement.KEY);
                kotlinx.coroutines.CoroutineDispatcher dispatcher;
                // dispatcher is assigned only when the context holds an element, so the cache
                // lookup below also covers an element whose dispatcher is null.
                if (transactionElement == null || (dispatcher = transactionElement.transactionDispatcher) == null) {
                    // The dispatcher is created once from the transaction executor and cached on the database.
                    Map backingFieldMap = database.backingFieldMap;
                    Object cached = backingFieldMap.get("TransactionDispatcher");
                    if (cached == null) {
                        SerialTransactionExecutor transactionExecutor = database.transactionExecutor;
                        DispatcherExecutor dispatcherExecutor;
                        // The cast through Object lets the instanceof test compile regardless of
                        // how the two static types relate.
                        if ((Object) transactionExecutor instanceof DispatcherExecutor) {
                            dispatcherExecutor = (DispatcherExecutor) (Object) transactionExecutor;
                        } else {
                            dispatcherExecutor = null;
                        }
                        // Reuses the executor's own dispatcher when it carries one; otherwise
                        // wraps the executor in a new ExecutorDispatcher.
                        if (dispatcherExecutor == null || (cached = dispatcherExecutor.dispatcher) == null) {
                            cached = new ExecutorDispatcher(transactionExecutor);
                        }
                        backingFieldMap.put("TransactionDispatcher", cached);
                    }
                    // Whatever was cached must be an ExecutorTaskDispatcher, or this cast throws
                    // ClassCastException.
                    dispatcher = (ExecutorTaskDispatcher) cached;
                }
                result = KotlinSupport.withContext(dispatcher, new CallableBlock(callable, null), continuation);
            }
            return result;
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler, and the
            // original exception, checked or not, propagates unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * On API 29 and later the call is made directly. Below that it is tried once, and a
     * NoSuchMethodError disables every later attempt.
     */
    public static void suppressLayoutCompat(ViewGroup group, boolean suppress) {
        if (Build.VERSION.SDK_INT >= 29) {
            group.suppressLayout(suppress);
        } else if (tryHiddenSuppressLayout) {
            // Before API 29 the method is hidden and may be missing.
            try {
                group.suppressLayout(suppress);
            } catch (NoSuchMethodError e) {
                tryHiddenSuppressLayout = false;
            }
        }
    }

    /**
     * Has the same fast path and dispatcher choice as executeInTransaction, but caches under
     * "QueryDispatcher" and builds from queryExecutor. The call runs in a job launched in the
     * global scope, and the caller's continuation is resumed from it, so cancelling the caller can
     * reach the job and the CancellationSignal.
     */
    public static final Object executeQuery(Database database, CancellationSignal signal,
            Callable callable, Continuation continuation) {
        try {
            Object result;
            if (database.isOpen() && database.inTransaction()) {
                result = callable.call();
            } else {
                TransactionElement transactionElement =
                        (TransactionElement) continuation.getContext().get(TransactionElement.KEY);
                kotlinx.coroutines.CoroutineDispatcher dispatcher;
                if (transactionElement == null || (dispatcher = transactionElement.transactionDispatcher) == null) {
                    // The dispatcher is created once from the query executor and cached on the database.
                    Map backingFieldMap = database.backingFieldMap;
                    Object cached = backingFieldMap.get("QueryDispatcher");
                    if (cached == null) {
                        Executor executor = database.queryExecutor;
                        DispatcherExecutor dispatcherExecutor;
                        if (executor instanceof DispatcherExecutor) {
                            dispatcherExecutor = (DispatcherExecutor) executor;
                        } else {
                            dispatcherExecutor = null;
                        }
                        if (dispatcherExecutor == null || (cached = dispatcherExecutor.dispatcher) == null) {
                            cached = new ExecutorDispatcher(executor);
                        }
                        backingFieldMap.put("QueryDispatcher", cached);
                    }
                    dispatcher = (ExecutorTaskDispatcher) cached;
                }
                // Wraps the intercepted continuation so the result is delivered through the
                // caller's own dispatcher.
                CancellableCall cancellable =
                        new CancellableCall(1, ContinuationInterception.intercepted(continuation));
                // Must run before the job is launched and the handler registered, matching how
                // cancellable suspensions are set up.
                cancellable.initCancellability();
                kotlinx.coroutines.Job job = KotlinSupport.launch(GlobalCoroutineScope.INSTANCE,
                        dispatcher, new CallAndResumeBlock(callable, cancellable, null), 2);
                // On cancellation, CancelAction receives both the CancellationSignal and the
                // launched job.
                cancellable.invokeOnCancellation(new CancelAction(signal, 2, job));
                // Returns the value if the job already resumed the continuation, otherwise the
                // suspension marker.
                result = cancellable.getResult();
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void encodeCharElement(SerialDescriptor descriptor, int index, char value) {
        // encodeElement always runs before the value, the order every *Element method in this
        // class keeps.
        encodeElement(descriptor, index);
        encodeChar(value);
    }

    @Override
    public abstract void encodeString(String value);

    @Override
    public abstract void encodeInt(int value);

    @Override
    public abstract void encodeChar(char value);

    public abstract void encodeElement(SerialDescriptor descriptor, int index);

    /**
     * If serializer.getDescriptor().isNullable() is true, the value goes to encodeSerializableValue
     * even when null. Otherwise a null value goes to encodeNull.
     */
    @Override
    public void encodeNullableSerializableElement(SerialDescriptor descriptor, int index, KSerializer serializer,
            Object value) {
        encodeElement(descriptor, index);
        if (serializer.getDescriptor().isNullable()) {
            this.<Void>encodeSerializableValue(serializer, value);
        } else if (value == null) {
            encodeNull();
        } else {
            this.<Void>encodeSerializableValue(serializer, value);
        }
    }

    @Override
    public void encodeByteElement(SerialDescriptor descriptor, int index, byte value) {
        encodeElement(descriptor, index);
        encodeByte(value);
    }

    @Override
    public void encodeFloatElement(SerialDescriptor descriptor, int index, float value) {
        encodeElement(descriptor, index);
        encodeFloat(value);
    }

    @Override
    public void encodeDoubleElement(SerialDescriptor descriptor, int index, double value) {
        encodeElement(descriptor, index);
        encodeDouble(value);
    }

    @Override
    public abstract void encodeFloat(float value);

    @Override
    public abstract void encodeShort(short value);

    @Override
    public StructureEncoder beginCollection(SerialDescriptor descriptor) {
        return beginStructure(descriptor);
    }

    @Override
    public abstract void encodeSerializableValue(KSerializer serializer, Object value);

    @Override
    public void encodeShortElement(SerialDescriptor descriptor, int index, short value) {
        encodeElement(descriptor, index);
        encodeShort(value);
    }

    @Override
    public Encoder encodeInlineElement(SerialDescriptor descriptor, int index) {
        encodeElement(descriptor, index);
        // For index 2, the returned encoder is built from descriptor.getElementDescriptor(2),
        // after element 2 has been marked.
        return encodeInline(descriptor.getElementDescriptor(index));
    }

    @Override
    public void encodeIntElement(int index, int value, SerialDescriptor descriptor) {
        encodeElement(descriptor, index);
        encodeInt(value);
    }

    @Override
    public abstract void encodeDouble(double value);

    @Override
    public void encodeSerializableElement(SerialDescriptor descriptor, int index, KSerializer serializer,
            Object value) {
        encodeElement(descriptor, index);
        this.<Void>encodeSerializableValue(serializer, value);
    }

    @Override
    public abstract void encodeBoolean(boolean value);

    @Override
    public void encodeBooleanElement(SerialDescriptor descriptor, int index, boolean value) {
        encodeElement(descriptor, index);
        encodeBoolean(value);
    }

    @Override
    public abstract void encodeLong(long value);

    @Override
    public void encodeLongElement(SerialDescriptor descriptor, int index, long value) {
        encodeElement(descriptor, index);
        encodeLong(value);
    }

    @Override
    public void encodeStringElement(int index, String value, SerialDescriptor descriptor) {
        encodeElement(descriptor, index);
        encodeString(value);
    }

    @Override
    public abstract void encodeByte(byte value);

    /**
     * Writes nothing by default; subclasses that need closing output override it.
     */
    @Override
    public void endStructure() {}

    @Override
    public abstract Encoder encodeInline(SerialDescriptor descriptor);

    // Rethrows checked exceptions from Callable.call() without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the same throwable object is rethrown unchanged.
        throw (T) thrown;
    }
}
