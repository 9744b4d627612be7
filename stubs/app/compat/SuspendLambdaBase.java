// Stand-in for Kotlin's suspend lambda base (kotlin.coroutines.jvm.internal.SuspendLambda).
package app.compat;

import kotlin.coroutines.Continuation;

public abstract class SuspendLambdaBase extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public SuspendLambdaBase(int arity, Continuation completion) {
        super(arity, completion);
    }
}
