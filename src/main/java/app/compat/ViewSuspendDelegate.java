package app.compat;

import kotlin.coroutines.Continuation;

// The suspend function whose frame is ViewSuspendContinuation.
public interface ViewSuspendDelegate {
    Object invokeSuspend(Object view, Object state, Continuation continuation);
}
