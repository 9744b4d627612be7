/*
 * Checks haptic feedback on a Robolectric activity. Taps go through HapticFeedbackManager, which
 * returns whether feedback was performed and honours both an app preference and the system
 * vibration setting. Effects the manager creates take their strength from an intensity provider
 * and play on the device's vibrator. The last predefined effect is read from Robolectric's shadow
 * vibrator by reflection. The manager can also give the dialog manager a vibration action that
 * plays when a dialog is shown.
 */
package app.compat

import android.app.Activity
import android.os.Looper
import android.os.VibrationEffect
import android.os.VibratorManager
import android.provider.Settings
import android.view.HapticFeedbackConstants
import android.view.View
import android.os.vibrator.PrebakedSegment
import org.robolectric.shadows.ShadowVibrator
import dralalio.launcher.dialog.DialogManagerImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Tap haptics and custom effects. */
@RunWith(RobolectricTestRunner::class)
class HomeHapticsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val prefs = activity.getSharedPreferences("haptics", 0)
    private val vibrator = shadowOf(activity.getSystemService(VibratorManager::class.java).defaultVibrator)
    /**
     * Preference key for the app's haptics switch. While it is unset, haptics are on, as the first
     * taps show.
     */
    private val key = "dralalio.launcher.key.ALLOW_HAPTIC_FEEDBACK"

    // The predefined effect last played (Robolectric keeps SDK 35 vibrations as segments).
    private fun lastEffect(): Int {
        // The shadow keeps its segment list in a private static field, so reflection opens it.
        // last() throws if nothing has played, and the cast fails if the last segment is not
        // prebaked.
        val segments = ShadowVibrator::class.java.getDeclaredField("vibrationEffectSegments").apply { isAccessible = true }
        return ((segments.get(null) as List<*>).last() as PrebakedSegment).effectId
    }

    @Test
    fun tapHapticsFollowThePreferenceAndTheSystemSetting() {
        val haptics = HapticFeedbackManager(activity, prefs)
        val view = View(activity)
        activity.setContentView(view)
        // A click plays CLOCK_TICK on the view, while plain feedback plays CONFIRM.
        assertTrue(haptics.performHapticClick(view))
        assertEquals(HapticFeedbackConstants.CLOCK_TICK, shadowOf(view).lastHapticFeedbackPerformed())
        assertTrue(haptics.performHapticFeedback(view))
        assertEquals(HapticFeedbackConstants.CONFIRM, shadowOf(view).lastHapticFeedbackPerformed())
        // commit() writes at once, so the manager sees the changed preference on its next call.
        prefs.edit().putBoolean(key, false).commit()
        assertFalse(haptics.performHapticClick(view))
        prefs.edit().putBoolean(key, true).commit()
        assertTrue(haptics.performHapticClick(view))
        // The system switch: vibrate_on decides; haptic_feedback_enabled only when it is unset.
        Settings.System.putInt(activity.contentResolver, "haptic_feedback_enabled", 0)
        // With vibrate_on unset, a haptic_feedback_enabled of 0 gives false. Once vibrate_on is 1,
        // it decides the result in spite of that 0.
        assertFalse(HapticFeedbackManager.readVibrateSetting(activity.contentResolver))
        Settings.System.putInt(activity.contentResolver, "vibrate_on", 1)
        assertTrue(HapticFeedbackManager.readVibrateSetting(activity.contentResolver))
        Settings.System.putInt(activity.contentResolver, "vibrate_on", 0)
        activity.contentResolver.notifyChange(Settings.System.getUriFor("vibrate_on"), null)
        shadowOf(Looper.getMainLooper()).idle()
        // Once vibrate_on is 0 and its change has been delivered, feedback is refused although the
        // app preference is still true.
        assertFalse(haptics.performHapticFeedback(view))
    }

    @Test
    fun effectsTakeTheirScaleAndPlayOnTheDeviceOrTheDialogManager() {
        val haptics: AppConfig = HapticFeedbackManager(activity, prefs)
        val view = View(activity)
        // IntensityEffect(0, 0.4f) asks for 0.4 on a tick, while IntensityEffect(1, 0.4f) asks for
        // 0.2, half of it. DefaultEffect gives null, the default strength.
        val strong = IntensityEffect(0, 0.4f)
        assertEquals(0.4f, strong.invoke(EffectType.TICK))
        assertEquals(0.2f, IntensityEffect(1, 0.4f).invoke(EffectType.TICK))
        assertEquals(null, DefaultEffect.invoke(EffectType.TICK))
        // Robolectric's vibrator reports no primitives, so the predefined tick plays.
        assertTrue(haptics.createEffect(EffectType.TICK, strong).perform(view))
        assertEquals(VibrationEffect.EFFECT_TICK, lastEffect())
        // With haptic feedback disabled on the view, perform returns false and nothing is expected
        // to play.
        view.isHapticFeedbackEnabled = false
        assertFalse(haptics.createEffect(EffectType.TICK, strong).perform(view))
        // The dialog manager vibrates with a heavy click on each dialog it shows.
        val dialogs = DialogManagerImpl()
        (haptics as HapticFeedbackManager).addVibrationAction(dialogs)
        dialogs.show("sign-in")
        assertEquals(VibrationEffect.EFFECT_HEAVY_CLICK, lastEffect())
    }
}
