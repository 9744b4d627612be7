// Stand-in for Room's `withContext(dispatcher) { callable.call() }` block: a suspend block that runs the callable.
package app.compat;

import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

public final class CallableBlock implements kotlin.jvm.functions.Function2 {
    final Callable callable;

    public CallableBlock(Callable callable, Continuation completion) {
        this.callable = callable;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        try {
            return callable.call();
        } catch (Exception e) {
            throw CallableBlock.<RuntimeException>rethrow(e);
        }
    }

    // Passes the callable's checked exceptions on unchanged.
    static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
