package app.compat;

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;

/** common.ActivityActions under the name the preview path uses. */
public final class ActivityAction extends common.ActivityActions {
    public ActivityAction(WallpaperCollectionActivity activity, int kind) {
        super(activity, kind);
    }
}
