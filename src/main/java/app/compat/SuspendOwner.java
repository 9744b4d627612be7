package app.compat;

import kotlin.coroutines.Continuation;

// The suspend functions whose frames are SuspendContinuation3 and SuspendResultContinuation.
public interface SuspendOwner {
    Object step(Continuation continuation);

    Object run(Object arg, boolean first, boolean second, Continuation continuation);
}
