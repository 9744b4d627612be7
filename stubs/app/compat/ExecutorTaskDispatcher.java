// Stand-in for kotlinx's ExecutorCoroutineDispatcherImpl: a coroutine dispatcher that runs blocks on an Executor.
package app.compat;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import kotlin.coroutines.CoroutineContext;

public class ExecutorTaskDispatcher extends kotlinx.coroutines.ExecutorCoroutineDispatcher {
    private final Executor executor;

    public ExecutorTaskDispatcher(Executor executor) {
        this.executor = executor;
    }

    @Override
    public Executor getExecutor() {
        return executor;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        // Rejection throws here; kotlinx's dispatcher cancels the job and redispatches instead.
        executor.execute(block);
    }

    @Override
    public void close() {
        if (executor instanceof ExecutorService) ((ExecutorService) executor).shutdown();
    }
}
