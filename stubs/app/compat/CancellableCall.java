// Stand-in for kotlinx's CancellableContinuationImpl, with the (resumeMode, delegate) argument order of the callers.
package app.compat;

import kotlin.coroutines.Continuation;

public final class CancellableCall extends kotlinx.coroutines.CancellableContinuationImpl<Object> {
    public CancellableCall(int resumeMode, Continuation delegate) {
        super(delegate, resumeMode);
    }
}
