package app.compat;

import kotlin.coroutines.Continuation;

// The suspend dispatch whose frame is DispatcherContinuation (not a coroutine dispatcher).
public interface Dispatcher {
    Object dispatch(Object a, Object b, Object c, Object d, Continuation continuation);
}
