// Stand-in for kotlinx's GlobalScope under a renamed name.
package app.compat;

public final class GlobalCoroutineScope {
    public static final kotlinx.coroutines.GlobalScope INSTANCE = kotlinx.coroutines.GlobalScope.INSTANCE;
}
