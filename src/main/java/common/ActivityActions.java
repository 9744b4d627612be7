package common;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The screen's actions: kind 1 closes the preview (back, the small button, a tap on an unloaded card), kind 2 closes it
 * after its full image failed, kind 3 opens the collection's page.
 */
public class ActivityActions implements Function1<Object, Unit> {
    public final WallpaperCollectionActivity activity;
    public final int kind;

    public ActivityActions(WallpaperCollectionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object arg) {
        switch (kind) {
            case 1:
                close();
                break;
            case 2:
                close();
                activity.refreshState();
                break;
            case 3:
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getCollection().getPageUrl())));
                } catch (ActivityNotFoundException e) {
                    Log.w("ActivityActions", "No browser", e);
                }
                break;
        }
        return Unit.INSTANCE;
    }

    private void close() {
        activity.collapseWallpaper();
        activity.selectionEnabled = true;
        activity.pendingState = null;
        activity.isRefreshing = false;
        activity.backgroundDrawable = null;
    }
}
