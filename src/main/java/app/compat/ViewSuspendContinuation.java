/*
 * Continuation state for a suspending ViewSuspendDelegate call. Its fields hold a view and
 * temporary state between suspensions, and resuming re-enters the delegate.
 */
package app.compat;

import android.view.View;
import kotlin.coroutines.Continuation;

public final class ViewSuspendContinuation extends ContinuationBase {

    public final ViewSuspendDelegate delegate;
    public int suspendFlags;
    public Object result;
    public ViewTempState tempState;
    public View targetView;

    public ViewSuspendContinuation(ViewSuspendDelegate delegate, Continuation continuation) {
        super(continuation);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        // The first two arguments are passed as null. The resume state travels in this
        // continuation, which has the result stored and the sign bit of suspendFlags set.
        return this.delegate.invokeSuspend(null, null, this);
    }
}
