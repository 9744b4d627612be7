package common

/** A wallpaper collection on the wallpaper server: where its manifest lies and its page. */
enum class WallpaperCollection(val manifestPath: String, val pageUrl: String) {
    NIAGARA_WALLPAPERS("collections/launcher/manifest.json", "https://wallpapers.example/"),
}
