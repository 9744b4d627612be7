/*
 * Continuation that stores the value it is resumed with and hands control back to its owner.
 */
package app.compat;

import kotlin.coroutines.Continuation;

public final class ResumableContinuation extends ContinuationBase {
    public final ContinuationOwner owner;
    public ContinuationOwner delegate;
    public int suspendState;
    public Object resultValue;

    public ResumableContinuation(ContinuationOwner owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resultValue = result;
        // Sets the sign bit of the state so the owner can tell this is a resumption carrying a
        // stored result.
        this.suspendState |= Integer.MIN_VALUE;
        return owner.resumeOwner(this);
    }
}
