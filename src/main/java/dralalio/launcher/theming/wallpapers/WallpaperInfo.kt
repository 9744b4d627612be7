package dralalio.launcher.theming.wallpapers

/** A wallpaper of a collection's manifest; paths are relative to the wallpaper server. */
class WallpaperInfo(
    @JvmField val title: String,
    @JvmField val path: String,
    @JvmField val thumbnailPath: String,
    /** Memory-cache key of what the preview shows while the full image loads: the card's thumbnail. */
    @JvmField val placeholderKey: String?,
)
