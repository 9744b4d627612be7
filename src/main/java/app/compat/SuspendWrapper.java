/*
 * Continuation that stores the value it is resumed with, marks its label, and re-enters
 * CoroutineHost.awaitResult with itself.
 */
package app.compat;

import kotlin.coroutines.Continuation;

public final class SuspendWrapper extends ContinuationBase {
    public int coroutineLabel;
    public boolean isResultPending;
    public dralalio.launcher.niagarald.CoroutineHost delegate;
    public final dralalio.launcher.niagarald.CoroutineHost host;
    public Object result;

    public SuspendWrapper(dralalio.launcher.niagarald.CoroutineHost host, Continuation continuation) {
        super(continuation);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets the label's top bit and keeps its low bits intact.
        this.coroutineLabel |= Integer.MIN_VALUE;
        return this.host.awaitResult(false, this);
    }
}
