package app.compat;

import kotlin.coroutines.Continuation;

// The suspend function whose frame is AltResultContinuation.
public interface AltResultOwner {
    Object getInternal(WidgetScope scope, int flags, Continuation continuation);
}
