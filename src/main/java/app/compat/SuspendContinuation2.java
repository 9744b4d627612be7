/*
 * Continuation state for a suspending SuspendDelegate call. On resume it stores the result, marks
 * the resume and calls back into the delegate with itself.
 */
package app.compat;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation2 extends ContinuationBase {

    public final SuspendDelegate delegate;
    public int suspendFlags;
    public SuspendDelegate tempState;
    public Object result;
    public SuspendOwner owner;

    public SuspendContinuation2(SuspendDelegate delegate, Continuation continuation) {
        super(continuation);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of suspendFlags before re-entering the delegate, which receives only
        // this continuation and its fields.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.delegate.invokeSuspend(this);
    }
}
