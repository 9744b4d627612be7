package app.compat;

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;

// Kind 12, when the preview's reveal ends: the controls show, with the spinner while the full
// image is still loading, unless the preview has closed meanwhile (its back callback is then off).
public final class WallpaperActivityAction implements Runnable {
    public final WallpaperCollectionActivity activity;
    public final int kind;
    public final LoadingFlag loading;

    public WallpaperActivityAction(WallpaperCollectionActivity activity, int kind, LoadingFlag loading) {
        this.activity = activity;
        this.kind = kind;
        this.loading = loading;
    }

    @Override
    public void run() {
        if (activity.backPressedCallback.isEnabled()) {
            activity.showControls(loading.loading);
        }
    }
}
