package app.compat;

import kotlin.coroutines.Continuation;

// The suspend function whose frame is SuspendContinuation2.
public interface SuspendDelegate {
    Object invokeSuspend(Continuation continuation);
}
