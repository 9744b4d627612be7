/*
 * Static entry points that Java callers use to reach Kotlin objects: completing handlers, resuming
 * targets, launching runnables in a coroutine scope, and adding messages, buttons and toggles to a
 * bottom sheet. In the sheet helpers, a set bit in the mask cancels the matching flag, so a
 * defaulted boolean falls back to false.
 */
package app.compat

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Shared helpers, several of them the default-argument forms (with a mask of the defaulted
// arguments) of sheet-builder calls.
object AtomicUpdaterBase {
    @JvmStatic
    fun completeWith(handler: FallbackHandler, target: FallbackTarget) = handler.handle(target)

    @JvmStatic
    fun logError(e: Throwable) {
        Log.e("Launcher", e.toString(), e)
    }

    @JvmStatic
    fun resume(target: ActionTarget, value: Any?) = target.resume(value)

    @JvmStatic
    fun trackScreen(settings: IconPackSettings, screen: String) = settings.track(screen)

    /**
     * The scope arrives untyped and is cast to CoroutineScope, so any other object throws
     * ClassCastException; the task runs on the scope's own dispatcher.
     */
    @JvmStatic
    fun execute(scope: Any?, task: Runnable) {
        (scope as CoroutineScope).launch { task.run() }
    }

    /**
     * Like execute, but launched on Dispatchers.Main, so the task runs on the main thread whatever
     * the scope's dispatcher is.
     */
    @JvmStatic
    fun post(scope: Any?, task: Runnable) {
        (scope as CoroutineScope).launch(Dispatchers.Main) { task.run() }
    }

    /**
     * Bit 2 marks compact as defaulted: compact true with mask 2 adds a non-compact message.
     */
    @JvmStatic
    fun showMessage(params: TitleParams, message: CharSequence, compact: Boolean, unused: Boolean, mask: Int) =
        (params as BottomSheetBuilder).addMessage(message, compact && (mask and 2) == 0)

    @JvmStatic
    fun addButton(params: TitleParams, text: CharSequence, listener: Any?, a: Boolean, b: Boolean, c: Boolean, d: Any?, mask: Int) =
        (params as BottomSheetBuilder).addPositiveButton(text, null, listener as GenerateState?)

    @JvmStatic
    fun addToggleItem(
        sheet: BottomSheetBuilder, kind: ItemKind, payload: Any?, label: CharSequence?, value: CharSequence?,
        onChecked: SwitchAction?, onUnchecked: SwitchAction?, isLayoutVariant: Boolean, locked: Boolean,
        isChecked: Boolean, extra: Any?, mask: Int,
    ) {
        // Bit 128 cancels locked, so locked true with mask 128 stores false; each item's index is
        // the list size before it is added, so items get 0, 1, 2 in insertion order.
        sheet.decorations.add(
            PayloadItem(kind, payload, label, value, onChecked, onUnchecked, isChecked, locked && (mask and 128) == 0, sheet.decorations.size)
        )
    }

    @JvmStatic
    fun showSheet(manager: SheetManager, sheet: SheetHost, expanded: Boolean, extra: Any?, mask: Int) = manager.show(sheet)
}
