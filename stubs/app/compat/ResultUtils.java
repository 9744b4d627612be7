// Stand-in for Kotlin's ResultKt: rethrows the failure a coroutine was resumed with.
package app.compat;

public final class ResultUtils {
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
