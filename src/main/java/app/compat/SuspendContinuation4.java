/*
 * Continuation state for SharedStore.fetch: invokeSuspend stores the resume value, sets the top
 * bit of label to flag a resume, and calls fetch again with the owner and itself.
 */
package app.compat;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation4 extends ContinuationBase {
    public SharedStore sharedState;
    public Object result;

    public int label;

    public final SharedStore owner;

    public SuspendContinuation4(SharedStore owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SharedStore.fetch(this.owner, this);
    }
}
