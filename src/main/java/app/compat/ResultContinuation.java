/*
 * Holds the paused state of the owner's load: invokeSuspend stores the resumed value, sets the top
 * bit of label, then calls load again passing this object.
 */
package app.compat;

import kotlin.coroutines.Continuation;

public final class ResultContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public ResultOwner L$0;
    public final ResultOwner this$0;

    public ResultContinuation(ResultOwner owner, Continuation continuation) {
        super(continuation);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(this);
    }
}
