/*
 * Decides whether the launcher may give haptic feedback and performs it through the Vibrator
 * service or View haptic constants. The constructor finds the vibrator, records which composition
 * primitives it supports, and reads both the app preference and the system vibration setting. It
 * then registers for changes to both, so the two flags can be updated later; every feedback method
 * requires both flags to be true. If the device has no vibrator, both flags stay false and nothing
 * is registered.
 */
package app.compat;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.provider.Settings;
import android.view.HapticFeedbackConstants;
import android.view.View;

import dralalio.launcher.dialog.DialogManagerImpl;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public final class HapticFeedbackManager implements
		SharedPreferences.OnSharedPreferenceChangeListener, AppConfig {
	/**
	 * Holds the supported primitive ids as boxed Integers in the order they were checked, or the
	 * shared empty set when primitives cannot be queried.
	 */
	public final Set supportedEffects;
	public final Vibrator vibrator;
	/**
	 * The system vibration setting; together with hapticAllowed it gates every feedback call.
	 */
	public boolean systemVibrateOn;
	/**
	 * The app preference, defaulting to true, which is re-read whenever that preference key
	 * changes.
	 */
	public boolean hapticAllowed;
	public final Handler handler;
	public final SharedPreferences preferences;

	public HapticFeedbackManager(Context context, SharedPreferences sharedPrefs) {
		this.preferences = sharedPrefs;
		this.handler = new Handler(Looper.getMainLooper());
		Vibrator systemVibrator;
		// Under this flag the vibrator comes from VibratorManager and may end up null if that
		// service is absent; otherwise it is fetched directly.
		if (FeatureFlags.useVibratorManager) {
			VibratorManager systemServiceVibratorManager = VibratorManagerCompat.asVibratorManager(ColorUtil.getSystemService(context, VibratorManagerCompat.getVibratorManagerClass()));
			if (systemServiceVibratorManager != null) {
				systemVibrator = VibratorManagerCompat.getVibrator(systemServiceVibratorManager);
			} else {
				systemVibrator = null;
			}
		} else {
			systemVibrator = (Vibrator) ColorUtil.getSystemService(context, Vibrator.class);
		}
		this.vibrator = systemVibrator;
		Set supported;
		if (this.vibrator == null || !FeatureFlags.hasPrimitives) {
			supported = EmptySet.INSTANCE;
		} else {
			int[] primitives;
			// The vibrator-manager path checks eight primitives, including THUD, SPIN and
			// LOW_TICK; the other path checks only five.
			if (FeatureFlags.useVibratorManager) {
				primitives = new int[8];
				primitives[0] = VibrationEffect.Composition.PRIMITIVE_CLICK;
				primitives[1] = VibrationEffect.Composition.PRIMITIVE_THUD;
				primitives[2] = VibrationEffect.Composition.PRIMITIVE_SPIN;
				primitives[3] = VibrationEffect.Composition.PRIMITIVE_QUICK_RISE;
				primitives[4] = VibrationEffect.Composition.PRIMITIVE_SLOW_RISE;
				primitives[5] = VibrationEffect.Composition.PRIMITIVE_QUICK_FALL;
				primitives[6] = VibrationEffect.Composition.PRIMITIVE_TICK;
				primitives[7] = VibrationEffect.Composition.PRIMITIVE_LOW_TICK;
			} else {
				primitives = new int[5];
				primitives[0] = VibrationEffect.Composition.PRIMITIVE_CLICK;
				primitives[1] = VibrationEffect.Composition.PRIMITIVE_QUICK_RISE;
				primitives[2] = VibrationEffect.Composition.PRIMITIVE_SLOW_RISE;
				primitives[3] = VibrationEffect.Composition.PRIMITIVE_QUICK_FALL;
				primitives[4] = VibrationEffect.Composition.PRIMITIVE_TICK;
			}
			// arePrimitivesSupported returns one boolean per entry in the same order, so index i
			// of the result matches primitives[i].
			boolean[] primitiveSupport = this.vibrator.arePrimitivesSupported(Arrays.copyOf(primitives, primitives.length));
			supported = new LinkedHashSet();
			int i = 0;
			for (int primitive : primitives) {
				if (primitiveSupport[i]) {
					supported.add(Integer.valueOf(primitive));
				}
				i++;
			}
		}
		this.supportedEffects = supported;
		Vibrator vibrator = this.vibrator;
		// Without a working vibrator both flags stay false and no listeners are registered, so
		// later preference or settings changes are never seen.
		if (vibrator == null || !vibrator.hasVibrator()) {
			this.hapticAllowed = false;
			this.systemVibrateOn = false;
			return;
		}
		this.hapticAllowed = this.preferences.getBoolean("dralalio.launcher.key.ALLOW_HAPTIC_FEEDBACK", true);
		ContentResolver contentResolver = context.getContentResolver();
		this.systemVibrateOn = readVibrateSetting(contentResolver);
		this.preferences.registerOnSharedPreferenceChangeListener(this);
		VibrateSettingsObserver vibrateSettingsObserver = new VibrateSettingsObserver(this, contentResolver, this.handler);
		// One observer on the main-looper handler watches both system settings that
		// readVibrateSetting consults.
		contentResolver.registerContentObserver(Settings.System.getUriFor("vibrate_on"), false, vibrateSettingsObserver);
		contentResolver.registerContentObserver(Settings.System.getUriFor("haptic_feedback_enabled"), false, vibrateSettingsObserver);
	}

	/**
	 * Returns vibrate_on when that setting exists, where only the value 1 counts as on; otherwise
	 * it returns haptic_feedback_enabled. If neither setting exists it returns true. For example,
	 * with vibrate_on missing and haptic_feedback_enabled = 0 it returns false.
	 */
	public static boolean readVibrateSetting(ContentResolver contentResolver) {
		Boolean hapticFeedbackEnabled = null;
		Boolean vibrateOn = null;
		try {
			vibrateOn = Settings.System.getInt(contentResolver, "vibrate_on") == 1;
		} catch (Settings.SettingNotFoundException e) {
		}
		boolean enabled = true;
		if (vibrateOn != null) {
			enabled = vibrateOn;
		} else {
			// "haptic_feedback_enabled" is only consulted when "vibrate_on" is not set
			try {
				hapticFeedbackEnabled = Settings.System.getInt(contentResolver, "haptic_feedback_enabled") == 1;
			} catch (Settings.SettingNotFoundException e) {
			}
			if (hapticFeedbackEnabled != null) {
				enabled = hapticFeedbackEnabled;
			}
		}
		return enabled;
	}

	public final HapticEffectTask createEffect(HapticEffectSpec hapticEffectSpec,
			GenerateState playEffectProvider) {
		return new HapticEffectTask(this, this.vibrator, hapticEffectSpec,
				playEffectProvider);
	}

	/**
	 * Without a vibrator the dispatcher is resumed at once with NoVibrator; otherwise a
	 * VibrateAction is added, which requires the dispatcher to be a DialogManagerImpl or the cast
	 * throws ClassCastException.
	 */
	public final void addVibrationAction(ActionTarget dispatcher) {
		Vibrator vibrator = this.vibrator;
		if (vibrator == null) {
			AtomicUpdaterBase.resume(dispatcher, NoVibrator.INSTANCE);
			return;
		}
		VibrateAction vibrateAction = new VibrateAction(5, vibrator);
		((DialogManagerImpl) dispatcher).add(vibrateAction);
	}

	public final boolean performHapticClick(View view) {
		if (!(this.hapticAllowed && this.systemVibrateOn)) {
			return false;
		}
		// Returns the view's own result, so false can also mean the view declined the feedback.
		return view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
	}

	public final boolean performHapticFeedback(View view) {
		if (!(this.hapticAllowed && this.systemVibrateOn)) {
			return false;
		}
		Vibrator vibrator = this.vibrator;
		if (vibrator == null) {
			return false;
		}
		// Picks the richest feedback the device supports: CONFIRM when primitives exist, then
		// CONTEXT_CLICK, and otherwise a raw 30 ms vibration.
		if (FeatureFlags.hasPrimitives) {
			view.performHapticFeedback(HapticFeedbackConstants.CONFIRM);
		} else if (FeatureFlags.hasFallbackEffect) {
			view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK);
		} else {
			vibrator.vibrate(30L);
		}
		// Returns true once a feedback path has run, even if the view ignored the request.
		return true;
	}

	@Override
	public final void onSharedPreferenceChanged(SharedPreferences sharedPrefs, String key) {
		// Only the haptic preference key is acted on; changes to other keys leave both flags
		// untouched.
		if (CoroutineLauncher.matches(key, "dralalio.launcher.key.ALLOW_HAPTIC_FEEDBACK")) {
			this.hapticAllowed = this.preferences.getBoolean("dralalio.launcher.key.ALLOW_HAPTIC_FEEDBACK", true);
		}
	}
}
