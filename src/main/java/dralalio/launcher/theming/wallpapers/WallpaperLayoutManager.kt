package dralalio.launcher.theming.wallpapers

import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.ui.RubberBandLayout

/** The wallpaper grid's two columns; layoutCallback says how many columns a row takes. */
class WallpaperLayoutManager(activity: WallpaperCollectionActivity, rubberBandLayout: RubberBandLayout) : RecyclerView.LayoutManager() {
    var layoutCallback: ((Int) -> Int)? = null

    override fun getSpanCount() = 2

    override fun getSpanSize(position: Int) = layoutCallback?.invoke(position) ?: 1
}
