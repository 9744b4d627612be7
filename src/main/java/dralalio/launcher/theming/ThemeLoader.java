package dralalio.launcher.theming;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Color;

import app.compat.ResultUtils;
import app.compat.ThemeRequest;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Loads the home theme: the wallpaper's primary colour, read off the main thread once (again when
 * forced), as a palette whose text is dark or light. ThemeRequest is load's resume frame.
 */
public final class ThemeLoader {
    public static final int DEFAULT_SEED = 0xFF3D5AFE;
    public final Context context;
    public Integer seedColor;

    public ThemeLoader(Context context) {
        this.context = context;
    }

    // suspend fun load(darkText: Boolean, force: Boolean, key: Any?): ColorPalette
    public Object load(boolean darkText, boolean force, Object key, Continuation continuation) {
        ThemeRequest request;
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
                    request.theme = this;
                    request.hasValue = darkText;
                    request.flags = 1;
                    result = BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> readSeedColor(), request);
                    if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return result;
                    }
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
        return new ColorPalette(loader.seedColor, darkText ? Color.BLACK : Color.WHITE);
    }

    Integer readSeedColor() {
        WallpaperColors colors = WallpaperManager.getInstance(context).getWallpaperColors(WallpaperManager.FLAG_SYSTEM);
        return colors != null ? colors.getPrimaryColor().toArgb() : DEFAULT_SEED;
    }
}
