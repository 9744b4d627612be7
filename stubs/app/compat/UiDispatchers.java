// Stand-in for kotlinx's Dispatchers: the dispatcher a typeface is loaded on.
package app.compat;

public final class UiDispatchers {
    public static final kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getIO();
}
