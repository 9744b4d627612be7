package app.compat;

import kotlin.coroutines.Continuation;

// The suspend functions whose frames are ResumableContinuation and ResumableWork.
public interface ContinuationOwner {
    Object resumeOwner(Continuation continuation);

    Object invokeSuspend(Continuation continuation);
}
