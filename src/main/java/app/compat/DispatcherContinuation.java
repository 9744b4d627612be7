/*
 * Continuation that lets a suspended Dispatcher.dispatch call resume. It stores the value it is
 * resumed with and calls dispatch again, passing itself.
 */
package app.compat;

import dralalio.launcher.util.exception.BrException;
import kotlin.coroutines.Continuation;

public final class DispatcherContinuation extends ContinuationBase {

    public int label;

    public Object callbackData;

    public Object result;

    public final Dispatcher dispatcher;

    public DispatcherContinuation(Dispatcher dispatcher, Continuation completion) {
        super(completion);
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object result) throws BrException {
        this.result = result;
        // OR-ing with Integer.MIN_VALUE (0x80000000) sets only the sign bit and keeps the low
        // bits. For example, label 1 becomes -2147483647.
        label |= Integer.MIN_VALUE;
        // The four other arguments are null, so only this continuation carries state into the
        // call.
        return dispatcher.dispatch(null, null, null, null, this);
    }

}
