/*
 * The seed colour is cached in seedColor. load is a suspend function written as a resumable state
 * machine: at label 0 it reads the colour on Dispatchers.IO unless a colour is cached and not
 * forced, returning COROUTINE_SUSPENDED if that read suspends. On resume, load is called again
 * with the same request, and label 1 stores the colour. Either way, the palette pairs the seed
 * with black or white text.
 */
package dralalio.launcher.theming;

import android.graphics.Color;

import app.compat.ResultUtils;
import app.compat.ThemeRequest;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Loads the home theme: the theme's seed colour, read off the main thread once (again when forced),
 * as a palette whose text is dark or light. ThemeRequest is load's resume frame.
 */
public final class ThemeLoader {
    public final ThemeManager themes;
    public Integer seedColor;

    public ThemeLoader(ThemeManager themes) {
        this.themes = themes;
    }

    // suspend fun load(darkText: Boolean, force: Boolean, key: Any?): ColorPalette
    public Object load(boolean darkText, boolean force, Object key, Continuation continuation) {
        ThemeRequest request;
        // A set sign bit in flags marks a resume of this request; clearing it leaves the label to
        // switch on.
        if (continuation instanceof ThemeRequest && (((ThemeRequest) continuation).flags & Integer.MIN_VALUE) != 0) {
            request = (ThemeRequest) continuation;
            request.flags -= Integer.MIN_VALUE;
        } else {
            request = new ThemeRequest(this, continuation);
        }
        Object result = request.value;
        ThemeLoader loader = this;
        switch (request.flags) {
            case 0:
                ResultUtils.throwOnFailure(result);
                if (seedColor == null || force) {
                    // this and darkText are saved in the frame because locals are gone when load
                    // is entered again.
                    request.theme = this;
                    request.hasValue = darkText;
                    request.flags = 1;
                    result = BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> themes.themeColors().getSeedColor().getArgb(), request);
                    if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return result;
                    }
                    // The read finished without suspending, so its value is stored straight away.
                    seedColor = (Integer) result;
                }
                break;
            case 1:
                ResultUtils.throwOnFailure(result);
                loader = request.theme;
                darkText = request.hasValue;
                loader.seedColor = (Integer) result;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // With darkText true and seed 0xFF3D5AFE, this gives ColorPalette(0xFF3D5AFE,
        // Color.BLACK).
        return new ColorPalette(loader.seedColor, darkText ? Color.BLACK : Color.WHITE);
    }
}
