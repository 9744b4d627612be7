package app.compat;

import kotlin.coroutines.Continuation;

// The suspend function whose frame is ResultContinuation.
public interface ResultOwner {
    Object load(Continuation continuation);
}
