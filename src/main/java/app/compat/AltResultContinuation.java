/*
 * Holds the paused state of the owner's getInternal: invokeSuspend stores the resumed value, sets
 * the top bit of label, then re-enters getInternal with null, 0 and this object.
 */
package app.compat;

import kotlin.coroutines.Continuation;

public final class AltResultContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public WidgetScope L$0;
    public final AltResultOwner this$0;

    public AltResultContinuation(AltResultOwner owner, Continuation continuation) {
        super(continuation);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getInternal(null, 0, this);
    }
}
