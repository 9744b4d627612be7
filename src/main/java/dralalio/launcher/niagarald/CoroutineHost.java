package dralalio.launcher.niagarald;

import app.compat.ResultUtils;
import app.compat.SuspendWrapper;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

/** Hands the answer of a backend request to the coroutine that waits for it. */
public final class CoroutineHost {
    private final CompletableDeferred<Object> answer = CompletableDeferredKt.CompletableDeferred(null);

    public void complete(Object value) {
        answer.complete(value);
    }

    public void fail(Throwable error) {
        answer.completeExceptionally(error);
    }

    /** Suspends until the answer comes; with orNull, an answer not yet there is null at once. */
    public Object awaitResult(boolean orNull, Continuation continuation) {
        SuspendWrapper frame;
        if (continuation instanceof SuspendWrapper && (((SuspendWrapper) continuation).coroutineLabel & Integer.MIN_VALUE) != 0) {
            frame = (SuspendWrapper) continuation;
            frame.coroutineLabel -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendWrapper(this, continuation);
        }
        switch (frame.coroutineLabel) {
            case 0:
                ResultUtils.throwOnFailure(frame.result);
                if (orNull && !answer.isCompleted()) {
                    return null;
                }
                frame.coroutineLabel = 1;
                // COROUTINE_SUSPENDED until the answer comes; then the frame re-enters at case 1.
                return answer.await(frame);
            case 1:
                ResultUtils.throwOnFailure(frame.result);
                return frame.result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
