package app.compat

import android.appwidget.AppWidgetProviderInfo

/** A home-screen widget's sizes in pixels: its minimum height and resize width, and the heights it may be resized to. */
data class WidgetSizeSpec(val minHeight: Int, val minResizeWidth: Int, val resizeHeight: IntRange)

object WidgetInfoApi31 {
	@JvmStatic
	fun getMaxResizeHeight(info: AppWidgetProviderInfo): Int = info.maxResizeHeight
}
