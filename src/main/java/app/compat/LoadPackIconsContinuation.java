/*
 * Continuation that resumes IconPackProvider.loadPackIcons, storing the incoming result and
 * re-entering that method with itself.
 */
package app.compat;

import kotlin.coroutines.Continuation;

public final class LoadPackIconsContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final IconPackProvider owner;

    public LoadPackIconsContinuation(IconPackProvider iconPackProvider, Continuation continuation) {
        super(continuation);
        this.owner = iconPackProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before the call so loadPackIcons can tell it is being resumed
        // through this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadPackIcons(null, this);
    }
}
