/*
 * Continuation state for WidgetRepository.load: its fields keep values and the resume point
 * between suspensions, and invokeSuspend re-enters load with this object.
 */
package app.compat;

import android.content.Context;
import kotlin.coroutines.Continuation;

public final class ContextContinuation extends ContinuationBase {
    public Object resultValue;
    public int label;
    public WidgetHost state;
    public WidgetEntry result;
    public Context context;
    public final WidgetRepository owner;

    public ContextContinuation(WidgetRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        // Setting the top bit of label flags a resume before load is called with nulls and this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, null, null, this);
    }
}
