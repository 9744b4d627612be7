package app.compat;

import kotlin.coroutines.Continuation;

// The suspend function whose frame is SuspendContinuation4.
public interface SharedStore {
    Object fetch(Continuation continuation);

    static Object fetch(SharedStore store, Continuation continuation) {
        return store.fetch(continuation);
    }
}
