/*
 * Two-argument suspend lambda whose body calls LauncherRepository.refresh. invoke uses create to
 * build a fresh copy bound to the given continuation and runs it. invokeSuspend first rethrows any
 * failure carried by its argument.
 */
package app.compat;

import kotlin.coroutines.Continuation;

public final class RepositorySuspendLambda extends SuspendLambdaBase implements Function2 {
    public final LauncherRepository repository;

    public RepositorySuspendLambda(LauncherRepository repository, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call gets a new instance that shares only the repository.
        return new RepositorySuspendLambda(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope argument is only cast for its type check; a wrong type throws before
        // refresh runs.
        return ((RepositorySuspendLambda) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is thrown here, so refresh does not run after an error.
        ResultUtils.throwOnFailure(obj);
        return this.repository.refresh();
    }
}
