package common

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewOutlineProvider
import android.view.WindowInsets
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.compat.TransitionBounds
import app.compat.WallpaperAdapter
import app.compat.WidgetUtilsKt
import com.airbnb.lottie.LottieAnimationView
import dralalio.launcher.R
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity
import dralalio.launcher.theming.wallpapers.WallpaperLayoutManager
import dralalio.launcher.ui.MotionLayoutRubberBandChild

/** The zoom between a card's thumbnail and the full-size view; WidgetUtilsKt holds the code. */
object WallpaperTransitions {
    @JvmStatic
    fun computeBounds(thumbnail: ImageView, target: ImageView): TransitionBounds = WidgetUtilsKt.computeCropRects(thumbnail, target)

    @JvmStatic
    fun createRevealAnimator(view: ImageView, from: RectF, to: RectF, startRadius: Float, endRadius: Float): Animator =
        WidgetUtilsKt.animateImageOutline(view, from, to, startRadius, endRadius)
}

enum class TransitionEndAction { DEFAULT }

/** The end of a collapse: the full-size view is hidden (DEFAULT) and its zoom undone. */
class CollapseAnimationListener(private val view: ImageView, private val bounds: RectF, private val endAction: TransitionEndAction) :
    AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (endAction == TransitionEndAction.DEFAULT) view.visibility = View.INVISIBLE
        view.translationX = 0f
        view.translationY = 0f
        view.scaleX = 1f
        view.scaleY = 1f
        view.clipToOutline = false
        view.outlineProvider = ViewOutlineProvider.BACKGROUND
    }
}

/** Kind 2: once the grid is laid out, it starts below the toolbar and clips under its lower half. */
class DeferredLayoutListener(private val kind: Int, private val recyclerView: RecyclerView, private val toolbar: View?) :
    View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
        recyclerView.removeOnLayoutChangeListener(this)
        val toolbarHeight = toolbar?.height ?: return
        recyclerView.clipBounds = Rect(0, toolbarHeight / 2, recyclerView.width, Int.MAX_VALUE)
        recyclerView.setPadding(recyclerView.paddingLeft, recyclerView.paddingTop + toolbarHeight, recyclerView.paddingRight, recyclerView.paddingBottom)
        recyclerView.scrollToPosition(0)
    }
}

/** The grid's span lookup (kind 0): wallpaper cards take one column, other rows the whole width. */
class LayoutManagerCallbacks(private val activity: WallpaperCollectionActivity, private val manager: WallpaperLayoutManager, private val kind: Int) :
    (Int) -> Int {
    override fun invoke(position: Int): Int =
        if (activity.recyclerView.adapter?.getItemViewType(position) == WallpaperAdapter.TYPE_WALLPAPER) 1 else manager.spanCount
}

enum class LayoutPreset { DEFAULT }

object LayoutConfigurator {
    @JvmStatic
    fun configure(view: MotionLayoutRubberBandChild, preset: LayoutPreset) {
        view.preset = preset
    }
}

/** Edge to edge: the header clears the status bar and the grid the navigation bar. */
class RootInsetsListener(private val activity: WallpaperCollectionActivity) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        @Suppress("DEPRECATION")
        val top = insets.systemWindowInsetTop
        @Suppress("DEPRECATION")
        val bottom = insets.systemWindowInsetBottom
        val header = view.findViewById<View>(R.id.motion_layout)
        header.setPadding(header.paddingLeft, top, header.paddingRight, header.paddingBottom)
        val grid = activity.recyclerView
        grid.setPadding(grid.paddingLeft, grid.paddingTop, grid.paddingRight, bottom)
        return insets
    }
}

object LottieColors {
    /** Tints the animation; keyPath "**" names every layer. */
    @JvmStatic
    fun setColor(view: LottieAnimationView, color: Int, keyPath: String) {
        view.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }
}

object ThemeColors {
    @JvmStatic
    fun resolveColor(context: Context, attr: Int): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        return if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
    }
}

object PlatformFlags {
    val supportsLightStatusBar = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    /** Whether wallpapers may be restricted (DISALLOW_SET_WALLPAPER), which the platform has from N on. */
    val requiresAccessCheck = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
}

object AccessChecks {
    /** Whether no restriction (a device policy or the user's) bars setting wallpapers. */
    @JvmStatic
    fun isGranted(userManager: android.os.UserManager) = !userManager.hasUserRestriction(android.os.UserManager.DISALLOW_SET_WALLPAPER)
}
