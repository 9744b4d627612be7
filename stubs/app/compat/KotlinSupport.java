// Stand-in for Kotlin's Intrinsics.compare and kotlinx's withContext / launch$default, under one renamed name.
package app.compat;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class KotlinSupport {
    public static int compare(int a, int b) {
        return kotlin.jvm.internal.Intrinsics.compare(a, b);
    }

    public static Object withContext(CoroutineContext context, kotlin.jvm.functions.Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    // mask bit 1: start defaulted (launch$default).
    public static Job launch(CoroutineScope scope, CoroutineContext context, kotlin.jvm.functions.Function2 block, int mask) {
        // Ignores mask and always starts with CoroutineStart.DEFAULT.
        return BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, block);
    }
}
