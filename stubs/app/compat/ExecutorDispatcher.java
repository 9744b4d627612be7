// Stand-in for kotlinx's Executor.asCoroutineDispatcher() result: the same as ExecutorTaskDispatcher.
package app.compat;

public final class ExecutorDispatcher extends ExecutorTaskDispatcher {
    public ExecutorDispatcher(java.util.concurrent.Executor executor) {
        super(executor);
    }
}
