// Stand-in for Room's launched query block: runs the callable and resumes the waiting call with its result or error.
package app.compat;

import java.util.concurrent.Callable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CallAndResumeBlock implements kotlin.jvm.functions.Function2 {
    final Callable callable;
    final CancellableCall call;

    public CallAndResumeBlock(Callable callable, CancellableCall call, Continuation completion) {
        this.callable = callable;
        this.call = call;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        Object result;
        try {
            result = callable.call();
        } catch (Throwable t) {
            result = ResultKt.createFailure(t);
        }
        call.resumeWith(result);
        return Unit.INSTANCE;
    }
}
