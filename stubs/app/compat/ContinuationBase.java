// Stand-in for Kotlin's coroutine frame base (kotlin.coroutines.jvm.internal.ContinuationImpl).
package app.compat;

import kotlin.coroutines.Continuation;

public abstract class ContinuationBase extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ContinuationBase(Continuation completion) {
        super(completion);
    }
}
