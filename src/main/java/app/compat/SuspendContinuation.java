/*
 * Holds ImageLoader.load's state across suspension: invokeSuspend stores the resumed result, sets
 * label's top bit and calls load again with this continuation.
 */
package app.compat;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation extends ContinuationBase {
    public int label;
    public LoaderState savedState;
    public Object result;
    public LoaderTarget savedTarget;
    public final ImageLoader imageLoader;

    public SuspendContinuation(ImageLoader imageLoader, Continuation completion) {
        super(completion);
        this.imageLoader = imageLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.imageLoader.load(null, this);
    }
}
