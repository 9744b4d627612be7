package common

import dralalio.launcher.theming.ThemeControllerImpl

/** The screen's theme state: the controller and what the screen shows. */
class ThemedScreenModel(val themeController: ThemeControllerImpl, val screenConfig: WallpaperCollection)
