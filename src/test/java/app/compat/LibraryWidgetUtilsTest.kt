/*
 * Tests the helpers on WidgetUtilsKt.Companion area by area: serialization, ranges and bit
 * handling, coroutine and flow support, typography and text layout, attribute reading while
 * inflating, small platform and data utilities, accent colour choice and widget sizing. Helpers
 * that report through a callback get a GenerateState from collect, which appends every value it is
 * handed to a list that the test then inspects.
 */
package app.compat

import android.appwidget.AppWidgetProviderInfo
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageInfo
import android.content.res.XmlResourceParser
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.text.TextDirectionHeuristics
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.Preference
import dralalio.launcher.theming.WallpaperColorPalette
import java.io.StringReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** The WidgetUtilsKt helpers. */
@RunWith(RobolectricTestRunner::class)
class LibraryWidgetUtilsTest {
	private val context: Context = RuntimeEnvironment.getApplication()
	/**
	 * Short alias for the companion that holds the helpers under test.
	 */
	private val u = WidgetUtilsKt.Companion

	/**
	 * invoke hands back the Boolean result of add.
	 */
	private fun collect(into: MutableList<Any?>) = object : GenerateState {
		override fun invoke(arg: Any?): Any? = into.add(arg)
	}

	@Test
	fun serializationHelpers() {
		val descriptor = buildClassSerialDescriptor("Point") { element<Int>("x"); element<Int>("y"); element<Int>("z") }
		// Fields x, y and z are bits 0 to 2; 0b101 seen against 0b111 required leaves bit 1, so
		// only "y" is reported missing.
		val e = assertThrows(MissingFieldException::class.java) { u.throwMissingFields(0b101, 0b111, descriptor) }
		assertEquals(listOf("y"), e.missingFields)
		assertTrue(u.makeNullable(Int.serializer()).descriptor.isNullable)
		val nullable = u.makeNullable(Int.serializer())
		// Wrapping a serializer that is already nullable returns the same instance, not a second
		// wrapper.
		assertSame(nullable, u.makeNullable(nullable))
	}

	@Test
	fun rangesBoundsAndBits() {
		assertEquals(3, u.coerceInInt(5, 1, 3))
		// A minimum of 3 above a maximum of 1 is rejected.
		assertThrows(IllegalArgumentException::class.java) { u.coerceInLong(2, 3, 1) }
		assertEquals(3, u.coerceInRange(5, 1..3))
		// 3..1 is empty, so there is no range to clamp into.
		assertThrows(IllegalArgumentException::class.java) { u.coerceInRange(5, 3..1) }
		assertEquals(2.5, u.coerceInRangeGeneric(9.0, 1.0..2.5), 0.0)
		// The end 4 is excluded, giving 1..3.
		assertEquals(1..3, u.intRangeUntil(1, 4))
		// An end of Int.MIN_VALUE gives an empty range; stepping one below it would wrap round to
		// Int.MAX_VALUE.
		assertTrue(u.intRangeUntil(0, Int.MIN_VALUE).isEmpty())
		// Step 3 from 1 gives 1, 4, 7 and 10, with 10 still inside the range.
		assertEquals(listOf(1, 4, 7, 10), u.intProgressionWithStep(1..10, 3).toList())
		assertThrows(IllegalArgumentException::class.java) { u.intProgressionWithStep(1..3, 0) }
		// null orders before any non-null value.
		assertTrue(u.compareNullable(null, "a" as Comparable<Any>) < 0)
		val bits = mutableListOf<Any?>()
		u.forEachSetBit(0b1010L, collect(bits))
		u.forEachSetBit(Long.MIN_VALUE, collect(bits))
		// 0b1010 has bits 1 and 3 set, reported as 2 and 8, lowest first; Long.MIN_VALUE has only
		// the sign bit and comes back as itself, negative.
		assertEquals(listOf(2L, 8L, Long.MIN_VALUE), bits)
		assertEquals(3, u.flagToIndex(8))
		// 8 is 1 shl 3, giving index 3; 3 has two bits set and is rejected.
		assertThrows(IllegalArgumentException::class.java) { u.flagToIndex(3) }
	}

	@Test
	fun coroutineAndFlowInternals() = runBlocking {
		// A 5 s delay against a 20 ms limit times out, giving null instead of throwing.
		assertNull(u.withTimeoutOrNull(20) { delay(5_000); 1 })
		assertEquals(5, u.withTimeoutOrNull(5_000) { 5 })
		// A zero timeout gives null even for a block that would finish at once.
		assertNull(u.withTimeoutOrNull(0) { 5 })
		val job = Job()
		val causes = mutableListOf<Throwable?>()
		u.invokeOnCompletionWithDefaults(CoroutineJob(job), true, { causes.add(it) }, 1)
		job.cancel()
		// Cancelling the job runs the handler once.
		assertEquals(1, causes.size)
		val flow = flowOf(1, 2)
		assertSame(flow, u.checkFlowContext(flow, kotlin.coroutines.EmptyCoroutineContext))
		// A Job in the context is rejected.
		assertThrows(IllegalArgumentException::class.java) { u.checkFlowContext(flow, Job()) }
		val shifted = u.checkFlowContext(flow, Dispatchers.Default)
		// Shifted to Dispatchers.Default, the flow still delivers 1 then 2 in order.
		assertEquals(listOf(1, 2), u.processCollection(shifted, mutableListOf<Any?>()))
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	fun typographyAndTextLayoutParameters() {
		val view = TextView(context)
		view.breakStrategy = 1
		view.hyphenationFrequency = 2
		// The password transformation forces left-to-right, which the expected key states.
		view.transformationMethod = android.text.method.PasswordTransformationMethod.getInstance()
		val key = u.createTextDirectionParams(view)
		assertEquals(TextLayoutKey(view.paint, TextDirectionHeuristics.LTR, 1, 2), key)
		// Only the break strategy differs, and that is enough for inequality.
		assertFalse(key == TextLayoutKey(view.paint, TextDirectionHeuristics.LTR, 0, 2))
		u.setFirstBaselineToTopHeight(view, 40)
		assertEquals(40, view.firstBaselineToTopHeight)
		u.setLastBaselineToBottomHeight(view, 50)
		// Bottom padding is the target minus the font's bottom metric, for example 50 minus that
		// descent.
		assertEquals(50 - view.paint.fontMetricsInt.bottom, view.paddingBottom)
		// A negative height is rejected.
		assertThrows(IllegalArgumentException::class.java) { u.setLastBaselineToBottomHeight(view, -1) }
		val size = view.textSize
		// The large appearance raises the text size above the default.
		u.setTextAppearanceCompat(view, android.R.style.TextAppearance_DeviceDefault_Large)
		assertTrue(view.textSize > size)
		val callback = object : ActionMode.Callback {
			override fun onCreateActionMode(mode: ActionMode, menu: Menu) = true
			override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = true
			override fun onActionItemClicked(mode: ActionMode, item: MenuItem) = true
			override fun onDestroyActionMode(mode: ActionMode) {}
		}
		// The callback comes back unwrapped, and unwrapping a wrapper gives back the inner
		// callback.
		assertSame(callback, u.wrapActionModeCallback(callback, view))
		assertSame(callback, u.unwrapActionModeCallback(ActionModeCallbackWrapper(callback, view)))
	}

	@Test
	fun androidAttributesWhileInflating() {
		val attrs = Robolectric.buildAttributeSet()
			.addAttribute(android.R.attr.alpha, "0.5")
			.addAttribute(android.R.attr.textColor, "#ff0000")
			.addAttribute(android.R.attr.text, "hi")
			.build()
		val parser = attrs as XmlResourceParser
		// maxLines is requested but never set, so index 3 has no value.
		val ids = intArrayOf(android.R.attr.alpha, android.R.attr.textColor, android.R.attr.text, android.R.attr.maxLines)
		val array = u.obtainStyledAttributes(context.resources, context.theme, attrs, ids)
		// Each getter takes the attribute's position in ids: alpha 0, textColor 1, text 2,
		// maxLines 3.
		assertEquals(0.5f, u.getFloatAttribute(array, parser, "alpha", 0, 1f))
		assertEquals(0xffff0000.toInt(), u.getThemedColorAttribute(array, parser, context.theme, "textColor", 1).color)
		// tint is not in the set, so the themed colour comes back as 0.
		assertEquals(0, u.getThemedColorAttribute(array, parser, context.theme, "tint", 1).color)
		assertEquals("hi", u.getStringAttribute(array, parser, "text", 2))
		// The unset maxLines falls back to the default 7.
		assertEquals(7, u.getIntAttribute(array, parser, "maxLines", 3, 7))
		assertFalse(u.hasAndroidAttribute(parser, "maxLines"))
		array.recycle()
	}

	/**
	 * A test provider: the /denied path throws SecurityException, and any other path returns one
	 * row.
	 */
	class Rows : ContentProvider() {
		override fun onCreate() = true
		override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
			if (uri.path == "/denied") throw SecurityException() else MatrixCursor(arrayOf("name")).apply { addRow(arrayOf("a")) }
		override fun getType(uri: Uri) = null
		override fun insert(uri: Uri, values: ContentValues?) = null
		override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
		override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
	}

	@Test
	fun smallPlatformAndDataHelpers() {
		// A version code with 5 in the high word and 3 in the low word comes back whole.
		assertEquals(5L shl 32 or 3L, u.getVersionCode(PackageInfo().apply { longVersionCode = 5L shl 32 or 3L }))
		Robolectric.setupContentProvider(Rows::class.java, "lib2.rows")
		val seen = mutableListOf<Any?>()
		u.queryCursor(context.contentResolver, Uri.parse("content://lib2.rows/all"), null, null, null, collect(seen))
		u.queryCursor(context.contentResolver, Uri.parse("content://lib2.rows/denied"), null, null, null, collect(seen))
		// The denied query throws inside queryCursor and never reaches the callback.
		assertEquals(1, seen.size)
		// The cursor passed to the callback is closed after the callback returns.
		assertTrue((seen[0] as Cursor).isClosed)
		val prefs = context.getSharedPreferences("lib2", Context.MODE_PRIVATE)
		assertTrue(u.toggleBoolean(prefs, "k", false))
		// Each toggle flips the stored value and returns the new one: from a default of false it
		// gives true, then false.
		assertFalse(u.toggleBoolean(prefs, "k", false))
		assertFalse(prefs.getBoolean("k", true))
		assertEquals("x".repeat(9000), u.readText(StringReader("x".repeat(9000))))
		// From offset 1 it reads low byte 0x34, then high byte 0xF2, unsigned, so the top bit does
		// not make the result negative.
		assertEquals(0xF234, u.readUnsignedShort(1, byteArrayOf(0, 0x34, 0xF2.toByte())))
		val label = object : LabeledItem {
			override fun primaryText(): CharSequence? = null
			override fun secondaryText(): CharSequence? = "second"
		}
		// With no primary text, the secondary text is used.
		assertEquals("second", u.getLabelText(label))
		fun entry(key: String) = object : SortableEntry { override fun sortKey() = key }
		assertTrue(u.compareByKey(entry("a"), entry("b")) < 0)
		// An entry that is not sortable is rejected.
		assertThrows(IllegalArgumentException::class.java) { u.compareByKey(entry("a"), object : ListEntry {}) }
		val db = WorkDatabase()
		assertEquals(0, u.incrementWorkerCounter(db, "next_id"))
		// Each call returns the stored counter and then stores the next value, starting at 0.
		assertEquals(1, u.incrementWorkerCounter(db, "next_id"))
		db.preferenceDao().insertPreference(Preference("next_id", Int.MAX_VALUE.toLong()))
		// At Int.MAX_VALUE the call returns that value and stores 0 rather than overflowing.
		assertEquals(Int.MAX_VALUE, u.incrementWorkerCounter(db, "next_id"))
		assertEquals(0L, db.preferenceDao().getLongValue("next_id"))
	}

	@Test
	fun accentColourFromSystemAccentsAndPalette() {
		// The accent hue is taken from the system accent shade 500.
		val accent = ThemeUtil.toHsl(context.getColor(android.R.color.system_accent1_500))
		// A colour 30 degrees off the accent with lightness 0.65 is snapped to the accent's 400 shade.
		val near = HslColor(0.65, (accent.hue + 30) % 360, 0.8).toArgb()
		assertEquals(context.getColor(android.R.color.system_accent1_400), u.getAccentColor(context, WallpaperColorPalette(near, null, null)))
		// A colour of the accent's own hue is used as it is.
		val same = HslColor(0.3, accent.hue, 0.9).toArgb()
		assertEquals(same, u.getAccentColor(context, WallpaperColorPalette(0xff808080.toInt(), same, null)))
		// A grey palette matches no accent and stays itself.
		assertEquals(0xff808080.toInt(), u.getAccentColor(context, WallpaperColorPalette(0xff808080.toInt(), null, null)))
	}

	@Test
	fun widgetSizeFollowsProviderInfo() {
		val info = AppWidgetProviderInfo().apply { minHeight = 100; minResizeWidth = 50; minResizeHeight = 10 }
		assertEquals(WidgetSizeSpec(160, 120, 48..480), u.computeWidgetSize(info, context, false))
		// Passing true lowers the top of the resize range from 480 to 320.
		assertEquals(48..320, u.computeWidgetSize(info, context, true).resizeHeight)
		info.targetCellHeight = 3
		info.maxResizeHeight = 1000
		// A target of 3 cells changes the first size from 160 to 240, and a maximum resize height
		// of 1000 leaves the range at 48..480.
		assertEquals(WidgetSizeSpec(240, 120, 48..480), u.computeWidgetSize(info, context, false))
		info.maxResizeHeight = 100
		// A maximum resize height of 100 lowers the top of the range to 240.
		assertEquals(48..240, u.computeWidgetSize(info, context, false).resizeHeight)
	}
}
