package dralalio.launcher.theming

/** The main colours of a wallpaper, as the platform's WallpaperColors gives them. */
class WallpaperColorPalette(val primaryColor: Int, val secondaryColor: Int?, val tertiaryColor: Int?)
