/*
 * Creates a WidgetEntry for a widget provider. It allocates an id from the host, asks
 * AppWidgetManager on the IO dispatcher to bind that id to the provider, and creates the host view
 * only if the binding succeeded. load is a hand-written suspend state machine: label 0 starts the
 * work, and label 1 resumes after the IO call with host, entry and context restored from the
 * frame.
 */
package app.compat;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Loads a widget for the home screen: a new id from the host, bound to the provider off the main
 * thread, then its view when the binding was allowed. ContextContinuation is load's resume frame.
 */
public final class WidgetRepository {
    // suspend fun load(host: WidgetHost, context: Context, info: AppWidgetProviderInfo): WidgetEntry
    public Object load(WidgetHost host, Context context, AppWidgetProviderInfo info, Continuation continuation) {
        ContextContinuation frame;
        // A frame with the sign bit set is a resumption of this call, and clearing the bit
        // restores the real label; otherwise a new frame wraps the caller's continuation.
        if (continuation instanceof ContextContinuation && (((ContextContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (ContextContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ContextContinuation(this, continuation);
        }
        Object result = frame.resultValue;
        WidgetEntry entry;
        switch (frame.label) {
            case 0:
                ResultUtils.throwOnFailure(result);
                WidgetEntry created = new WidgetEntry(host.allocateAppWidgetId(), info);
                AppWidgetManager manager = AppWidgetManager.getInstance(context);
                entry = created;
                // The locals are saved in the frame before suspending, so that case 1 can restore
                // them.
                frame.state = host;
                frame.result = entry;
                frame.context = context;
                frame.label = 1;
                result = BuildersKt.withContext(Dispatchers.getIO(),
                        (scope, c) -> manager.bindAppWidgetIdIfAllowed(created.id, created.info.provider), frame);
                // If withContext suspends, the frame is resumed later and re-enters this method at
                // label 1.
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                break;
            case 1:
                ResultUtils.throwOnFailure(result);
                host = frame.state;
                entry = frame.result;
                context = frame.context;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // When binding is refused, the entry stays unbound and its view stays null.
        entry.bound = (Boolean) result;
        if (entry.bound) {
            entry.view = host.createView(context, entry.id, entry.info);
        }
        return entry;
    }
}
