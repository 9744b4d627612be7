// Stand-in for the CoroutineContext a segment slot is cleaned in.
package app.compat;

public interface NodeContext extends kotlin.coroutines.CoroutineContext {
}
