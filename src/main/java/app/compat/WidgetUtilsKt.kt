/*
 * A set of static helpers, mostly Android compatibility code, gathered in one companion object. It
 * handles TextView baseline padding and text direction across SDK levels, reads XML attributes
 * only when the android namespace declares them, clamps values into ranges, sizes app widgets and
 * picks accent colors from the wallpaper. computeWidgetSize builds on computeWidgetMinHeight and
 * coerceInInt. getAccentColor tries up to three system accent ramps through pickAccentColor.
 * computeCropRects produces the rects and scale that animateImageOutline consumes. The file-level
 * suppression lets the code call members that Kotlin marks internal, such as the IntProgression
 * constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compat

import android.animation.ValueAnimator
import android.appwidget.AppWidgetProviderInfo
import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.res.Resources
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import android.database.Cursor
import android.database.sqlite.SQLiteException
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.media.session.MediaController
import android.net.Uri
import android.os.Build
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ActionMode
import android.widget.ImageView
import android.widget.TextView
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.Preference
import dralalio.launcher.R
import dralalio.launcher.theming.WallpaperColorPalette
import java.io.Reader
import java.io.StringWriter
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.abs
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import org.xmlpull.v1.XmlPullParser
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.serialization.internal.NullableSerializer

abstract class WidgetUtilsKt {
	abstract fun dispatchRequest(name: String?, items: List<*>?): List<*>?
	companion object {
		// A mutable static slot exposed to Java as a field; no method in this class reads or
		// writes it, so whoever assigns it controls its lifetime.
		@JvmField
		var sharedState: SharedState? = null

		// A single shared instance built with tag 23, exposed as a static field so callers reuse
		// it rather than allocating their own.
		@JvmField
		val defaultCallback = TaggedCallback(23)

		@JvmField
		val defaultFactory = TaggedFactory(23)

		// A base size in pixels scaled by a style's factor.
		@JvmStatic
		fun resolveSize(base: Int, scale: Float): Float = base * scale

		// API 28 added getLongVersionCode, which also carries versionCodeMajor in the high bits;
		// older platforms only have the int versionCode, widened here.
		@JvmStatic
		fun getVersionCode(info: PackageInfo): Long = if (Build.VERSION.SDK_INT >= 28) PackageInfoApi28.getLongVersionCode(info) else info.versionCode.toLong()
		// Calls action once per set bit, lowest first, passing the bit's value and not its index;
		// for mask 0b1010 it calls with 2, then with 8.
		@JvmStatic
		fun forEachSetBit(mask: Long, action: GenerateState) {
			for (shift in 0 until 64) {
				val flag = 1L shl shift
				// For a non-negative mask the scan stops once the flag exceeds the mask, because
				// no higher bit can be set. A negative mask has bit 63 set, so the scan checks all
				// 64 positions.
				if (flag > mask && 0L <= mask) break
				if ((mask and flag) == flag) action.invoke(flag)
			}
		}
		// Returns an unstarted 0..1 animator. It is wired into a listener that receives the view
		// and into an outline provider that receives the animator and both rects. The caller must
		// start it for the clip to move.
		@JvmStatic
		fun animateImageOutline(
			view: ImageView,
			effectiveRect: RectF,
			clippingRect: RectF,
			scale: Float,
			radius: Float,
		): ValueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
			addUpdateListener(
				OutlineUpdateListener(
					1,
					view
				)
			)
			view.outlineProvider = AnimatedOutlineProvider(
				effectiveRect,
				clippingRect,
				this,
				scale,
				radius
			)
			// Without clipToOutline the provider's outline would shape only shadows, not the drawn
			// image.
			view.clipToOutline = true
		}
		// The playback state may be null, and it then prints as null.
		@JvmStatic
		fun describeMediaController(controller: MediaController): String =
			"MediaController(pn=${controller.packageName}, playback=${controller.playbackState?.state})"
		@JvmStatic
		fun queryCursor(
			resolver: ContentResolver,
			uri: Uri,
			projection: Array<String>?,
			selection: String?,
			sortOrder: String?,
			action: GenerateState,
		) {
			// Permission and database errors are logged and swallowed, so the action simply does
			// not run; a null cursor from the resolver has the same effect.
			val cursor: Cursor? = try {
				resolver.query(uri, projection, selection, null, sortOrder)
			} catch (e: SecurityException) {
				Checks.logError(e)
				null
			} catch (e: SQLiteException) {
				Checks.logError(e)
				null
			}
			// use closes the cursor after the action, even when the action throws.
			cursor?.also { cursor ->
				cursor.use { action.invoke(cursor) }
			}
		}
		// Maps a single-bit flag from 1 to 256 to its bit position, so 16 gives 4; zero, combined
		// flags such as 3, and any higher bit throw.
		@JvmStatic
		fun flagToIndex(type: Int): Int = when (type) {
			1 -> 0
			2 -> 1
			4 -> 2
			8 -> 3
			16 -> 4
			32 -> 5
			64 -> 6
			128 -> 7
			256 -> 8
			else -> throw IllegalArgumentException(
				StringConcat.concat("type needs to be >= FIRST and <= LAST, type=", type)
			)
		}
		// With a theme, theme attributes and style references resolve; without one, it falls back
		// to raw resource attributes with no theme resolution.
		@JvmStatic
		fun obtainStyledAttributes(resources: Resources, theme: Resources.Theme?, attributeSet: AttributeSet, attrs: IntArray): TypedArray = theme?.obtainStyledAttributes(attributeSet, attrs, 0, 0) ?: resources.run { obtainAttributes(attributeSet, attrs) }
		@JvmStatic
		fun setFirstBaselineToTopHeight(view: TextView, firstBaselineToTopHeight: Int) {
			// Rejects negative heights before any layout work is done.
			Checks.requireNonNegative(firstBaselineToTopHeight)
			if (Build.VERSION.SDK_INT >= 28) {
				Api28Impl.setFirstBaselineToTopHeight(view, firstBaselineToTopHeight)
			} else {
				val fm = view.paint.fontMetricsInt
				// With font padding the first line reaches up to fm.top, otherwise to fm.ascent;
				// both are negative, since they lie above the baseline.
				val f = if (TextViewApi16.getIncludeFontPadding(
						view
					) ) fm.top else fm.ascent
				if (firstBaselineToTopHeight > abs(f)) {
					// The top padding is the requested height plus the negative extent: a request
					// of 40 with ascent -28 gives padding 12. When the request does not exceed the
					// glyph extent, the padding is left unchanged.
					view.setPadding(view.paddingLeft, firstBaselineToTopHeight + f, view.paddingRight, view.paddingBottom)
				}
			}
		}
		@JvmStatic
		suspend fun withTimeoutOrNull(timeMillis: Long, block: suspend CoroutineScope.() -> Any?): Any? = kotlinx.coroutines.withTimeoutOrNull(timeMillis, block)
		// Bit 1 of mask forces onCancelling to false, and bit 2 alone decides the second argument;
		// mask 3 gives (false, true), and mask 0 gives (onCancelling, false).
		@JvmStatic
		fun invokeOnCompletionWithDefaults(
			job: CoroutineJob,
			onCancelling: Boolean,
			handler: CompletionCallback,
			mask: Int,
		): Disposable = job.invokeOnCompletion(if ((mask and 1) != 0) false else onCancelling, (mask and 2) != 0, handler)
		// Looks only in the android namespace, so an attribute of the same name without a prefix
		// or in the app namespace counts as absent.
		@JvmStatic
		fun hasAndroidAttribute(parser: XmlPullParser, name: String): Boolean = parser.getAttributeValue("http://schemas.android.com/apk/res/android", name) != null
		@JvmStatic
		fun setLastBaselineToBottomHeight(view: TextView, lastBaselineToBottomHeight: Int) {
			Checks.requireNonNegative(lastBaselineToBottomHeight)
			val fm = view.paint.fontMetricsInt
			// fm.bottom and fm.descent are positive below the baseline. A request of 20 with
			// descent 6 gives bottom padding 14. This variant has no SDK branch and always sets
			// the padding by hand.
			val f = if (TextViewApi16.getIncludeFontPadding(
					view
				) ) fm.bottom else fm.descent
			if (lastBaselineToBottomHeight > abs(f)) {
				view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, lastBaselineToBottomHeight - f)
			}
		}
		@JvmStatic
		suspend fun <T> processCollection(
			flow: CollectableFlow,
			collection: Collection<T>,
		): Collection<T> {
			// The flow is collected into a collector built from the same collection with tag 5;
			// the returned value is the very instance that was passed in.
			flow.collect(PackCollection(5, collection))
			return collection
		}
		@JvmStatic
		fun toggleBoolean(preferences: SharedPreferences, key: String, defaultValue: Boolean): Boolean {
			// Reads with the default and stores the negation; an absent key with default false
			// stores and returns true.
			val toggled: Boolean = !preferences.getBoolean(key, defaultValue)

			PreferenceWriter.putBoolean(
				preferences,
				key,
				toggled
			)
			return toggled
		}
		// With Int.MIN_VALUE as the exclusive end, endExclusive - 1 would underflow to MAX_VALUE,
		// so that case maps to EMPTY. (0, 5) gives 0..4, and (3, 3) gives 3..2, which is empty.
		@JvmStatic
		fun intRangeUntil(start: Int, endExclusive: Int): IntRange = if (endExclusive <= Integer.MIN_VALUE) IntRange.EMPTY else IntRange(
			start,
			endExclusive - 1
		)
		// Before S it returns the palette's primary color as is. On S and later it tries accent1,
		// then accent3, then accent2, and uses the first non-null pick, else the primary color.
		// Each ramp is ordered 100 to 900, because pickAccentColor indexes into it by shade.
		@JvmStatic
		fun getAccentColor(context: Context, palette: WallpaperColorPalette): Int = if (!FeatureFlags.isAtLeastS) {
			palette.primaryColor
		} else pickAccentColor(
			context,
			palette,
			intArrayOf(
				android.R.color.system_accent1_100,
				android.R.color.system_accent1_200,
				android.R.color.system_accent1_300,
				android.R.color.system_accent1_400,
				android.R.color.system_accent1_500,
				android.R.color.system_accent1_600,
				android.R.color.system_accent1_700,
				android.R.color.system_accent1_800,
				android.R.color.system_accent1_900
			)
		) ?:
		pickAccentColor(
			context,
			palette,
			intArrayOf(
				android.R.color.system_accent3_100,
				android.R.color.system_accent3_200,
				android.R.color.system_accent3_300,
				android.R.color.system_accent3_400,
				android.R.color.system_accent3_500,
				android.R.color.system_accent3_600,
				android.R.color.system_accent3_700,
				android.R.color.system_accent3_800,
				android.R.color.system_accent3_900
			)
		)
		?:
		(pickAccentColor(
			context,
			palette,
			intArrayOf(
				android.R.color.system_accent2_100,
				android.R.color.system_accent2_200,
				android.R.color.system_accent2_300,
				android.R.color.system_accent2_400,
				android.R.color.system_accent2_500,
				android.R.color.system_accent2_600,
				android.R.color.system_accent2_700,
				android.R.color.system_accent2_800,
				android.R.color.system_accent2_900
			)
		)
		?: palette.primaryColor)
		// An inverted range throws. Equal bounds always return that bound; for example, value 9
		// with bounds 5..5 gives 5.
		@JvmStatic
		fun coerceInInt(value: Int, minimumValue: Int, maximumValue: Int): Int = when {
			minimumValue > maximumValue -> throw IllegalArgumentException("Cannot coerce value to an empty range: maximum ${maximumValue} is less than minimum ${minimumValue}.")
			value < minimumValue -> minimumValue
			value > maximumValue -> maximumValue
			else -> value
		}
		// Wraps only on API 26 and 27, and only a non-null callback that is not already a wrapper,
		// so repeated calls never nest wrappers; on other levels the callback passes through
		// unchanged.
		@JvmStatic
		fun wrapActionModeCallback(
			callback: ActionMode.Callback?,
			view: TextView,
		): ActionMode.Callback? = if (Build.VERSION.SDK_INT in 26..27 && callback !is ActionModeCallbackWrapper && callback != null) ActionModeCallbackWrapper(
			callback,
			view
		) else callback
		@JvmStatic
		fun checkFlowContext(flow: ValueFlow, context: DefaultDispatcher): ValueFlow {
			// Throws IllegalArgumentException if the context holds a Job. An empty context returns
			// the flow itself; a fusible flow absorbs the context, and any other flow is wrapped,
			// both with capacity -3 and suspend-on-overflow.
			require(context.get(Job.Key) == null) { "Flow context cannot contain job in it. Had $context" }
			return if (CoroutineLauncher.areEqual(context, EmptyCoroutineContext)) flow else if (flow is FusibleValueFlow) flow.fuse(context, -3, BufferOverflow.SUSPEND) else ContextShiftedFlow(flow, context, -3, BufferOverflow.SUSPEND)
		}
		@JvmStatic
		fun coerceInLong(value: Long, minimumValue: Long, maximumValue: Long): Long = when {
			minimumValue > maximumValue -> throw IllegalArgumentException("Cannot coerce value to an empty range: maximum ${maximumValue} is less than minimum ${minimumValue}.")
			value < minimumValue -> minimumValue
			value > maximumValue -> maximumValue
			else -> value
		}
		@JvmStatic
		fun coerceInFloat(value: Float, minimumValue: Float, maximumValue: Float): Float = when {
			minimumValue > maximumValue -> throw IllegalArgumentException("Cannot coerce value to an empty range: maximum ${maximumValue} is less than minimum ${minimumValue}.")
			value < minimumValue -> minimumValue
			value > maximumValue -> maximumValue
			else -> value
		}
		// Falls back from primary text to secondary text, and to an empty string when both are
		// null.
		@JvmStatic
		fun getLabelText(item: LabeledItem): String = item.primaryText()?.toString()
			?:
			(item.secondaryText()?.toString() ?: "")
		// A value that reaches the TypedArray only through a style or theme is ignored unless the
		// XML itself names the android attribute.
		@JvmStatic
		fun getStringAttribute(
			array: TypedArray,
			parser: XmlResourceParser,
			name: String,
			index: Int,
		): String? = if (hasAndroidAttribute(
				parser,
				name
			)
		) array.getString(
			index
		) else null
		@JvmStatic
		fun readText(reader: Reader): String =
			StringWriter().apply {
				// Reads 8192-char chunks until read reports end of stream with a negative count;
				// the reader is left open for the caller.
				val buffer = CharArray(8192)
				while (true) {
					val count = reader.read(buffer)
					if (count < 0) break
					write(buffer, 0, count)
				}
			}.toString()
		@JvmStatic
		fun computeCropRects(view: ImageView, targetView: ImageView): CropTransition {
			val originalWindowRect = Rect()
			val scaledWindowRect = Rect()

			val originalWithDecor = Point()

			// The second call also records the target's global offset. Both rects are then shifted
			// by that offset, so they are measured from the target's top-left corner.
			view.getGlobalVisibleRect(originalWindowRect)
			targetView.getGlobalVisibleRect(
				scaledWindowRect,
				originalWithDecor
			)
			originalWindowRect.offset(
				-originalWithDecor.x,
				-originalWithDecor.y
			)
			scaledWindowRect.offset(
				-originalWithDecor.x,
				-originalWithDecor.y
			)

			val effectiveRect = RectF(originalWindowRect)
			val clippingRect = RectF(scaledWindowRect)

			val source = RectF(scaledWindowRect)

			// Match the aspect ratios: widen the start rect and narrow the end rect along the longer axis.
			val scale: Float
			// Matches aspect ratios. With a 200x100 source and a 100x100 start, scale is 1 and the
			// inset and offset are both 50: effectiveRect widens to 200 wide, and clippingRect
			// narrows to the centered 100 of the source. Taller sources take the vertical branch
			// in the same way.
			if (source.width() / source.height() > effectiveRect.width() / effectiveRect.height()) {
				scale = effectiveRect.height() / source.height()
				val horizontalInset = (source.width() * scale - effectiveRect.width()) / 2
				val horizontalOffset = (source.width() - effectiveRect.width() / scale) / 2f

				effectiveRect.left -= horizontalInset
				effectiveRect.right += horizontalInset
				clippingRect.left += horizontalOffset
				clippingRect.right -= horizontalOffset
			} else {
				scale = effectiveRect.width() / source.width()
				val verticalInset = (source.height() * scale - effectiveRect.height()) / 2
				val verticalOffset = (source.height() - effectiveRect.height() / scale) / 2

				effectiveRect.top -= verticalInset
				effectiveRect.bottom += verticalInset
				clippingRect.top += verticalOffset
				clippingRect.bottom -= verticalOffset
			}

			// Returns the widened start rect, the narrowed clip rect, the target's rect and the
			// scale that links them; animateImageOutline takes the first two rects and the scale.
			return CropTransition(
				effectiveRect,
				clippingRect,
				source,
				scale
			)
		}
		@JvmStatic
		fun pickAccentColor(context: Context, palette: WallpaperColorPalette, colorIds: IntArray): Int? {
			// The reference shade is the middle entry of the ramp (index 4 for nine entries, the
			// 500 shade).
			val backgroundColor = ThemeUtil.toHsl(
			Api23Impl.getColor(context, colorIds[colorIds.size / 2])
			)
			// A neutral reference produces a copy of itself that takes the palette primary's
			// lightness, so gray system themes keep their tone.
			return if (backgroundColor.isNeutral()) {
				val target = ThemeUtil.toHsl(
					palette.primaryColor
				)
				HslColor.copyDefault(
					backgroundColor,
					target.lightness,
					0.0,
					0.0,
					6
				).toArgb()
			} else mutableListOf<ContrastCandidate>().apply {
				// Candidates carry weights 1.0, 0.9 and 0.8. Tertiary is considered only when
				// secondary exists. maxByOrNull relies on ContrastCandidate's own ordering, and
				// with no acceptable candidate the result is null, which lets the caller try the
				// next ramp.
				add(
					ContrastCandidate(
						ThemeUtil.toHsl(
							palette.primaryColor
						),
						backgroundColor,
						1.0f
					)
				)
				palette.secondaryColor?.also { secondaryColor ->
					val secondaryAccent = ThemeUtil.toHsl(
						secondaryColor)
					add(
						ContrastCandidate(
							secondaryAccent,
							backgroundColor,
							0.9f
						)
					)
					palette.tertiaryColor?.also { tertiaryColor ->
						val tertiaryAccent = ThemeUtil.toHsl(
							tertiaryColor)
						add(
							ContrastCandidate(
								tertiaryAccent,
								backgroundColor,
								0.8f
							)
						)
					}
				}

			}.filter { it.acceptable }.maxByOrNull { it }?.let { it ->
				val direct = it.matchesDirectly
				val candidateColor = it.color
				// A direct match is returned as is. Otherwise the lightness picks a ramp index:
				// 0.65 gives 3, the 400 shade. Lightness above 0.95 or at most 0.11, or a failed
				// lookup, falls back to the candidate's own color.
				if (direct)
					candidateColor.toArgb()
				else {
					// Map the lightness onto the system shade from lightest (100) to darkest (900).
					when {
						candidateColor.lightness > 0.95 -> null
						candidateColor.lightness > 0.87 -> 0
						candidateColor.lightness > 0.8 -> 1
						candidateColor.lightness > 0.7 -> 2
						candidateColor.lightness > 0.6 -> 3
						candidateColor.lightness > 0.53 -> 4
						candidateColor.lightness > 0.44 -> 5
						candidateColor.lightness > 0.36 -> 6
						candidateColor.lightness > 0.27 -> 7
						candidateColor.lightness > 0.11 -> 8
						else -> null
					}?.let { offset ->
						ColorLookup.getColorOrNull(
							context,
							colorIds[offset]
						)
					} ?: candidateColor.toArgb()
				}
			}
		}
		// An IntRange takes the else branch: an empty range throws, and other values clamp to
		// start..endInclusive, so 12 in 0..9 gives 9.
		@JvmStatic
		fun coerceInRange(value: Int, range: IntRange): Int = when (range as Any) {
			is ClosedFloatingPointRange<*> -> coerceInRangeGeneric(value, range as ClosedFloatingPointRange<Int>)
			else -> if (range.isEmpty()) {
				throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
			} else if (value < range.start)
				range.start
			else if (value > range.endInclusive) range.endInclusive else value
		}
		@JvmStatic
		fun getThemedColorAttribute(
			array: TypedArray,
			parser: XmlPullParser,
			theme: Resources.Theme?,
			name: String,
			index: Int,
		): ThemedColor {
			if (hasAndroidAttribute(
					parser,
					name
				)
			) {
				val value = TypedValue()
				array.getValue(index, value)
				// Types 28 to 31 are TypedValue's inline color forms, TYPE_FIRST_COLOR_INT to
				// TYPE_LAST_COLOR_INT, whose data is the ARGB value itself.
				if (value.type in 28..31) {
					return ThemedColor(
						null,
						null,
						value.data
					)
				} else {
					val resources = array.resources
					// A missing id comes back as 0, which makes inflation throw; that exception,
					// like any other, is caught and leads to the zero-color result below.
					val id = array.getResourceId(index, 0)
					val color = try {
						ThemedColor.inflate(
							resources,
							id,
							theme
						)
					} catch (e: Exception) {
						null
					}
					if (color != null) {
						return color
					}
				}
			}
			// An absent attribute and a failed inflation both end here, with color 0.
			return ThemedColor(null, null, 0)
		}
		// Unlike wrapActionModeCallback, this unwraps on every level from 26 up, so a wrapper is
		// stripped on any newer SDK.
		@JvmStatic
		fun unwrapActionModeCallback(callback: ActionMode.Callback?): ActionMode.Callback? = if (callback is ActionModeCallbackWrapper && Build.VERSION.SDK_INT >= 26) {
			callback.wrapped
		} else callback
		@JvmStatic
		fun createTextDirectionParams(view: TextView): TextLayoutKey {
			val sdk = Build.VERSION.SDK_INT
			return if (sdk >= 28) TextLayoutKey(Api28Impl.getTextMetricsParams(
				view
			)
			) else {
				// The paint is copied through the TextPaint constructor, so later paint changes on
				// the view do not alter the key.
				val paint = TextPaint(view.paint)
				var rtl = false
				var breakStrategy: Int
				var hyphenationFrequency: Int
				// On API 23 and later the view's own values replace these, so the 1s are
				// overwritten; below 23 both stay 0.
				if (Build.VERSION.SDK_INT >= 23) {
					breakStrategy = 1
					hyphenationFrequency = 1
				} else {
					breakStrategy = 0
					hyphenationFrequency = 0
				}

				var textDirectionHeuristic: TextDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR

				if (sdk >= 23) {
					breakStrategy = TextViewApi23.getBreakStrategy(view)
					hyphenationFrequency = TextViewApi23.getHyphenationFrequency(view)
				}

				val method = view.transformationMethod

				// Password text is always laid out LTR, whatever the locale.
				if (method is PasswordTransformationMethod) {
					textDirectionHeuristic = TextDirectionHeuristics.LTR
				} else if (sdk >= 28 && (view.inputType and 15) == 3) {
					// Phone input follows the direction of the locale's digits.
					val directionality =
						Character.getDirectionality(Api28Impl.getDigitStrings(
							DecimalSymbolsCompat.getInstance(
								Api17Impl.getTextLocale(view)
							)
						)[0].codePointAt(0))
					// Directionality values 1 and 2 are Character's RIGHT_TO_LEFT and
					// RIGHT_TO_LEFT_ARABIC; any other direction of the locale's zero digit gives
					// LTR.
					textDirectionHeuristic =
						if (directionality.toInt() != 1 && directionality.toInt() != 2) TextDirectionHeuristics.LTR else TextDirectionHeuristics.RTL
				} else {
					// A value of 1 is View.LAYOUT_DIRECTION_RTL, which decides the first-strong
					// fallback below.
					if (Api17Impl.getLayoutDirection(view) == 1) {
						rtl = true
					}
					// The values are View.TEXT_DIRECTION_* constants; INHERIT (0), FIRST_STRONG
					// (1) and unknown values fall back to first-strong in the layout direction.
					textDirectionHeuristic = when (Api17Impl.getTextDirection(view)) {
						2 -> TextDirectionHeuristics.ANYRTL_LTR
						3 -> TextDirectionHeuristics.LTR
						4 -> TextDirectionHeuristics.RTL
						5 -> TextDirectionHeuristics.LOCALE
						6 -> TextDirectionHeuristics.FIRSTSTRONG_LTR
						7 -> TextDirectionHeuristics.FIRSTSTRONG_RTL
						else -> if (rtl) {
							TextDirectionHeuristics.FIRSTSTRONG_RTL
						} else {
							TextDirectionHeuristics.FIRSTSTRONG_LTR
						}
					}
				}
				TextLayoutKey(
					paint,
					textDirectionHeuristic,
					breakStrategy,
					hyphenationFrequency
				)
			}
		}
		@JvmStatic
		fun computeWidgetSize(
			info: AppWidgetProviderInfo,
			context: Context,
			popup: Boolean,
		): WidgetSizeSpec {
			val resources = context.resources
			val minHeight: Int =
				computeWidgetMinHeight(
					info,
					context
				)
			val defaultWidth = resources.getDimensionPixelSize(R.dimen.widget_min_resize_width)
			// The provider's minResizeHeight is clamped into the launcher's bounds, so bounds with
			// min above max make coerceInInt throw.
			val minResizeHeight = resources.getDimensionPixelSize(R.dimen.widget_min_resize_height)
			val maxResizeHeightRes =
				if (popup) R.dimen.widget_max_resize_height_popup else R.dimen.widget_max_resize_height_home

			val maxResizeHeight = ThemeUtil.dimensionPx(
				context,
				maxResizeHeightRes
			)
			val resizeHeight = coerceInInt(
				info.minResizeHeight,
				minResizeHeight,
				maxResizeHeight
			)
			// On S and later, with a declared maximum, the value is raised to minHeight and to
			// resizeHeight and then capped, and the cap wins. A declared 50 with minHeight 120,
			// resizeHeight 100 and cap 400 gives 120.
			val maxSpanH =
				if (FeatureFlags.isAtLeastS && WidgetInfoApi31.getMaxResizeHeight(
						info
					) != 0 ) {
					var maxHeight = WidgetInfoApi31.getMaxResizeHeight(info)
					if (maxHeight < minHeight) {
						maxHeight = minHeight
					}
					if (maxHeight < resizeHeight) {
						maxHeight = resizeHeight
					}
					if (maxHeight > maxResizeHeight) {
						maxHeight = maxResizeHeight
					}
					maxHeight
				} else if (maxResizeHeight < resizeHeight) resizeHeight else maxResizeHeight
			// The minimum resize width is raised to at least the launcher's
			// widget_min_resize_width.
			return WidgetSizeSpec(
				minHeight,
				if (info.minResizeWidth < defaultWidth) defaultWidth else info.minResizeWidth,
				IntRange(
					resizeHeight,
					maxSpanH
				)
			)
		}
		@JvmStatic
		fun incrementWorkerCounter(database: WorkDatabase, key: String): Int {
			// Reads the stored long truncated to Int, with 0 when the key is absent.
			val count = database.preferenceDao().getLongValue(key)?.toInt() ?: 0
			// Wraps to 0 at Int.MAX_VALUE instead of overflowing.
			val next = if (count == Integer.MAX_VALUE) 0 else count + 1

			database.preferenceDao().insertPreference(Preference(key, next.toLong()))
			// Returns the value from before the increment, so the first call on a new key returns
			// 0 and stores 1.
			return count
		}
		@JvmStatic
		fun intProgressionWithStep(range: IntRange, step: Int): IntProgression {
			val positive = step > 0
			require(positive) { "Step must be positive, was: $step." }
			// Keeps the range's bounds and direction and replaces only the step size: 0..10 with
			// step 3 yields 0, 3, 6, 9.
			return IntProgression(
				range.first,
				range.last,
				if (range.step > 0) step else -step
			)
		}
		@JvmStatic
		fun <T : Comparable<T>> coerceInRangeGeneric(value: T, range: ClosedFloatingPointRange<T>): T = when {
			range.isEmpty() -> throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
			range.lessThanOrEquals(
				value,
				range.start
			) && !range.lessThanOrEquals(
				range.start,
				value
			) ->  range.start
			range.lessThanOrEquals(range.endInclusive, value) && !range.lessThanOrEquals(
				value,
				range.endInclusive
			) -> range.endInclusive
			else ->  value
		}
		@JvmStatic
		fun throwMissingFields(seenMask: Int, requiredMask: Int, descriptor: SerialDescriptor) {
			val missingFields = mutableListOf<String>()
			// A field is missing when its bit is required but not seen, and bit i names element i:
			// seen 0b101 with required 0b111 leaves 0b010, which names element 1. Only the first
			// 32 elements are covered.
			var missingMask: Int = seenMask.inv() and requiredMask
			repeat(32) {
				if (missingMask and 1 != 0) missingFields.add(descriptor.getElementName(it))
				missingMask = missingMask ushr 1
			}
			val serialName = descriptor.serialName
			val errorMessage =
				if (missingFields.size == 1) "Field '${missingFields[0]}' is required for type with serial name '$serialName', but it was missing"
				else "Fields $missingFields are required for type with serial name '$serialName', but they were missing"
			// Always throws, even when no bit is missing, in which case the plural message lists
			// an empty set.
			throw MissingFieldException(
				missingFields,
				errorMessage,
				null
			)
		}
		@JvmStatic
		fun makeNullable(serializer: KSerializer<*>): KSerializer<*> = if (!serializer.descriptor.isNullable) NullableSerializer(
			serializer as KSerializer<Any>
		) else serializer
		@JvmStatic
		fun compareByKey(entry: SortableEntry, other: ListEntry): Int {
			// Throws IllegalArgumentException when other is not a SortableEntry.
			require(other is SortableEntry)
			return entry.sortKey().compareTo(other.sortKey())
		}
		@JvmStatic
		fun getIntAttribute(
			array: TypedArray,
			parser: XmlPullParser,
			name: String,
			index: Int,
			defaultValue: Int,
		): Int {
			return if (hasAndroidAttribute(
					parser,
					name
				)
			) array.getInt(index, defaultValue) else defaultValue
		}
		@JvmStatic
		fun compareNullable(first: Comparable<Any>?, second: Comparable<Any>?): Int = when {
			// The same reference, including both null, gives 0; otherwise null sorts before any
			// value.
			first === second -> 0
			first == null -> -1
			second == null -> 1
			else -> first.compareTo(second)
		}
		@JvmStatic
		fun getFloatAttribute(
			array: TypedArray,
			parser: XmlPullParser,
			name: String,
			index: Int,
			defaultValue: Float,
		): Float {
			return if (hasAndroidAttribute(
					parser,
					name
				)
			) array.getFloat(index, defaultValue) else defaultValue
		}
		@JvmStatic
		fun setTextAppearanceCompat(view: TextView, resId: Int) {
			// The context overload is deprecated from API 23 and is used only below that level.
			if (Build.VERSION.SDK_INT >= 23) {
				Api23Impl.setTextAppearance(view, resId)
			} else {
				view.setTextAppearance(view.context, resId)
			}
		}
		@JvmStatic
		fun computeWidgetMinHeight(info: AppWidgetProviderInfo, context: Context): Int {
			var defaultCellHeight =
				ThemeUtil.dimensionPx(
					context,
					R.dimen.widget_virtual_cell_height
				)
			// On S and later a positive targetCellHeight wins: 2 cells of 100 give 200, raised to
			// minHeight if that is larger, so 250 gives 250.
			if (FeatureFlags.isAtLeastS) {
				val targetCellHeight = info.targetCellHeight
				if (targetCellHeight > 0) {
					val height = targetCellHeight * defaultCellHeight
					return if (height < info.minHeight) info.minHeight else height
				}
			}
			val minHeight = info.minHeight
			// Otherwise one cell when minHeight fits, else two cells, else minHeight itself. With
			// a 100px cell, minHeight 80 gives 100, 150 gives 200, and 250 gives 250.
			if (defaultCellHeight < minHeight) {
				defaultCellHeight *= 2
				if (minHeight >= defaultCellHeight) {
					defaultCellHeight = minHeight
				}
			}
			return defaultCellHeight
		}
		// Little-endian 16-bit value at the given offset.
		@JvmStatic
		fun readUnsignedShort(offset: Int, bytes: ByteArray): Int {
			// Masking each byte with 0xFF undoes Byte sign extension, so bytes 0x34 and 0x12 give
			// 0x1234 and the result stays within 0..65535; offset + 1 must be in bounds.
			return (bytes[offset].toInt() and 0xFF) or ((bytes[offset + 1].toInt() and 0xFF) shl 8)
		}
	}
}
