/*
 * A Kotlin continuation that stores the resumed value in result, sets the top bit of label and
 * re-enters body.invokeSuspend with itself.
 */
package app.compat;

import kotlin.coroutines.Continuation;

public final class ResumableWork extends ContinuationBase {
    public Object result;
    public int label;
    public ContinuationOwner delegate;
    public final ContinuationOwner body;

    public ResumableWork(ContinuationOwner owner, Continuation continuation) {
        super(continuation);
        body = owner;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        result = data;
        label |= Integer.MIN_VALUE;
        return body.invokeSuspend(this);
    }
}
