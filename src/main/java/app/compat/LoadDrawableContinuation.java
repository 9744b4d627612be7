/*
 * Coroutine body that loads a drawable through a loader shared by the host object. The loader is
 * created lazily under the host's lock and then reused.
 */
package app.compat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import dralalio.launcher.icons.DrawableLoader;
import kotlin.coroutines.Continuation;

public final class LoadDrawableContinuation extends SuspendLambdaBase implements Function2 {
    public final Drawable drawable;
    public final RandomSource callbackScope;
    public final int requestedSize;
    public final DrawableLoaderHost host;

    public LoadDrawableContinuation(DrawableLoaderHost host, Drawable drawable, RandomSource callbackScope, int requestedSize, Continuation continuation) {
        super(2, continuation);
        this.host = host;
        this.drawable = drawable;
        this.callbackScope = callbackScope;
        this.requestedSize = requestedSize;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the error if the coroutine was resumed with a failure result.
        ResultUtils.throwOnFailure(result);
        DrawableLoaderHost host = this.host;
        Context context = host.context;
        int requestedSize = this.requestedSize;
        DrawableLoader current;
        // Locking on the host means that when two coroutines reach this point together, only one
        // loader is built. The requested size counts only when the loader is first built; a later
        // call with another size still gets the first loader.
        synchronized (host) {
            DrawableLoader cache = host.cache;
            if (cache == null) {
                cache = new DrawableLoader(host.connection, requestedSize);
                host.cache = cache;
            }
            current = cache;
        }
        return current.load(context, this.drawable, this.callbackScope);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadDrawableContinuation(this.host, this.drawable, this.callbackScope, this.requestedSize, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a new copy for the given completion and runs it right away with a unit result.
        return ((LoadDrawableContinuation) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
    }
}
