// Stand-in for kotlinx's BuildersKt.launch$default under another name: the same as CoroutineLauncher.launch.
package app.compat;

public final class Coroutines {
    public static kotlinx.coroutines.Job launch(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context, kotlin.jvm.functions.Function2 block, int mask) {
        return CoroutineLauncher.launch(scope, context, block, mask);
    }
}
