package app.compat;

import dralalio.launcher.theming.wallpapers.WallpaperCollectionManifest;
import dralalio.launcher.theming.wallpapers.WallpaperInfo;

/** A wallpaper of the collection with the manifest revision its full image is cached under. */
public final class WallpaperItem extends Wallpaper {
    public final WallpaperInfo info;
    public final int revision;

    public WallpaperItem(WallpaperInfo info, WallpaperCollectionManifest.Metadata metadata) {
        super(info.thumbnailPath, info.title);
        this.info = info;
        this.revision = metadata.revision;
    }
}
