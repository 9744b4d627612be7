// Stand-ins for androidx.core's version-gated helpers (TextViewCompat, ContextCompat, PackageInfoCompat,
// ComplexColorCompat and the text action-mode callback wrapper), each calling the platform directly.
package app.compat

import android.content.Context
import android.content.pm.PackageInfo
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Shader
import android.icu.text.DecimalFormatSymbols
import android.text.PrecomputedText
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import java.util.Locale

object Api17Impl {
	fun getTextLocale(view: TextView): Locale = view.textLocale
	fun getLayoutDirection(view: View): Int = view.layoutDirection
	fun getTextDirection(view: View): Int = view.textDirection
}

object Api23Impl {
	fun getColor(context: Context, id: Int): Int = context.getColor(id)
	fun setTextAppearance(view: TextView, resId: Int) = view.setTextAppearance(resId)
}

object Api28Impl {
	fun setFirstBaselineToTopHeight(view: TextView, height: Int) {
		view.firstBaselineToTopHeight = height
	}
	fun getTextMetricsParams(view: TextView): PrecomputedText.Params = view.textMetricsParams
	fun getDigitStrings(symbols: DecimalFormatSymbols): Array<String> = symbols.digitStrings
}

object TextViewApi16 {
	fun getIncludeFontPadding(view: TextView): Boolean = view.includeFontPadding
}

object TextViewApi23 {
	fun getBreakStrategy(view: TextView): Int = view.breakStrategy
	fun getHyphenationFrequency(view: TextView): Int = view.hyphenationFrequency
}

object DecimalSymbolsCompat {
	fun getInstance(locale: Locale): DecimalFormatSymbols = DecimalFormatSymbols.getInstance(locale)
}

object PackageInfoApi28 {
	fun getLongVersionCode(info: PackageInfo): Long = info.longVersionCode
}

// Hands every call to the wrapped callback (androidx also repairs the text-processing menu items).
class ActionModeCallbackWrapper(val wrapped: ActionMode.Callback, val view: TextView) : ActionMode.Callback {
	override fun onCreateActionMode(mode: ActionMode, menu: Menu) = wrapped.onCreateActionMode(mode, menu)
	override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = wrapped.onPrepareActionMode(mode, menu)
	override fun onActionItemClicked(mode: ActionMode, item: MenuItem) = wrapped.onActionItemClicked(mode, item)
	override fun onDestroyActionMode(mode: ActionMode) = wrapped.onDestroyActionMode(mode)
}

// A colour, a colour state list or a gradient shader read from a resource.
class ThemedColor(val shader: Shader?, val colorStateList: ColorStateList?, val color: Int) {
	companion object {
		// Gradient colour files are not read by this stand-in; a colour state list is.
		fun inflate(resources: Resources, id: Int, theme: Resources.Theme?): ThemedColor? =
			resources.getColorStateList(id, theme).let { ThemedColor(null, it, it.defaultColor) }
	}
}
