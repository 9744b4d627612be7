// Stand-in for Kotlin's IntrinsicsKt.intercepted: the continuation wrapped by its dispatcher.
package app.compat;

import kotlin.coroutines.Continuation;

public final class ContinuationInterception {
    public static Continuation intercepted(Continuation continuation) {
        return kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation);
    }
}
