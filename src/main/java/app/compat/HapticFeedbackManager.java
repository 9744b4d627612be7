package app.compat;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.provider.Settings;
import android.view.View;

import dralalio.launcher.dialog.DialogManagerImpl;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Haptics run only when both the app preference and the system vibrate setting allow them.
 * Listeners keep both flags current.
 */
public final class HapticFeedbackManager implements
		SharedPreferences.OnSharedPreferenceChangeListener, AppConfig {
	public final Set supportedEffects;
	public final Vibrator vibrator;
	public boolean systemVibrateOn;
	public boolean hapticAllowed;
	public final Handler handler;
	public final SharedPreferences preferences;

	public HapticFeedbackManager(Context context, SharedPreferences sharedPrefs) {
		this.preferences = sharedPrefs;
		this.handler = new Handler(Looper.getMainLooper());
		Vibrator obtain;
		if (FeatureFlags.useVibratorManager) {
			VibratorManager systemServiceVibratorManager = VibratorManagerCompat.asVibratorManager(ColorUtil.getSystemService(context, VibratorManagerCompat.getVibratorManagerClass()));
			if (systemServiceVibratorManager != null) {
				obtain = VibratorManagerCompat.getVibrator(systemServiceVibratorManager);
			} else {
				obtain = null;
			}
		} else {
			obtain = (Vibrator) ColorUtil.getSystemService(context, Vibrator.class);
		}
		this.vibrator = obtain;
		Set linkedHashSet;
		// With no vibrator, or with the primitives flag off, the set is empty. Otherwise it keeps
		// only the candidate ids the device reports as supported, in candidate order.
		if (this.vibrator == null || !FeatureFlags.hasPrimitives) {
			linkedHashSet = EmptySet.INSTANCE;
		} else {
			int[] primitives;
			if (FeatureFlags.useVibratorManager) {
				primitives = new int[8];
				primitives[0] = 1; primitives[1] = 2; primitives[2] = 3; primitives[3] = 4; primitives[4] = 5; primitives[5] = 6; primitives[6] = 7; primitives[7] = 8;
			} else {
				primitives = new int[5];
				primitives[0] = 1; primitives[1] = 4; primitives[2] = 5; primitives[3] = 6; primitives[4] = 7;
			}
			// One flag is returned per id, in the same order, so primitiveSupport[i] pairs with
			// primitives[i].
			boolean[] primitiveSupport = this.vibrator.arePrimitivesSupported(Arrays.copyOf(primitives, primitives.length));
			linkedHashSet = new LinkedHashSet();
			int i = 0;
			for (int primitive : primitives) {
				if (primitiveSupport[i]) {
					linkedHashSet.add(Integer.valueOf(primitive));
				}
				i++;
			}
		}
		this.supportedEffects = linkedHashSet;
		Vibrator vibrator = this.vibrator;
		// Without a usable vibrator, both flags stay false and no listeners are registered. Both
		// haptic methods then always return false.
		if (vibrator == null || !vibrator.hasVibrator()) {
			this.hapticAllowed = false;
			this.systemVibrateOn = false;
			return;
		}
		// The preference defaults to true, so haptics stay allowed until the user turns them off.
		this.hapticAllowed = this.preferences.getBoolean("dralalio.launcher.key.ALLOW_HAPTIC_FEEDBACK", true);
		ContentResolver contentResolver = context.getContentResolver();
		this.systemVibrateOn = readVibrateSetting(contentResolver);
		this.preferences.registerOnSharedPreferenceChangeListener(this);
		VibrateSettingsObserver vibrateSettingsObserver = new VibrateSettingsObserver(this, contentResolver, this.handler);
		// One observer watches both settings, because readVibrateSetting may read either one.
		contentResolver.registerContentObserver(Settings.System.getUriFor("vibrate_on"), false, vibrateSettingsObserver);
		contentResolver.registerContentObserver(Settings.System.getUriFor("haptic_feedback_enabled"), false, vibrateSettingsObserver);
	}

	/**
	 * Any stored value other than 1 counts as off. When both settings are missing, the result is
	 * true.
	 */
	public static boolean readVibrateSetting(ContentResolver contentResolver) {
		Boolean booleanValueOf = null;
		Boolean booleanValueOf2 = null;
		try {
			booleanValueOf2 = Settings.System.getInt(contentResolver, "vibrate_on") == 1;
		} catch (Settings.SettingNotFoundException e) {
		}
		boolean booleanValue = true;
		if (booleanValueOf2 != null) {
			booleanValue = booleanValueOf2;
		} else {
			// "haptic_feedback_enabled" is only consulted when "vibrate_on" is not set
			try {
				booleanValueOf = Settings.System.getInt(contentResolver, "haptic_feedback_enabled") == 1;
			} catch (Settings.SettingNotFoundException e2) {
			}
			if (booleanValueOf != null) {
				booleanValue = booleanValueOf;
			}
		}
		return booleanValue;
	}

	public final HapticEffectTask createEffect(HapticEffectSpec hapticEffectSpec,
			GenerateState playEffectProvider) {
		return new HapticEffectTask(this, this.vibrator, hapticEffectSpec,
				playEffectProvider);
	}

	public final void addVibrationAction(ActionTarget dispatcher) {
		Vibrator vibrator = this.vibrator;
		if (vibrator == null) {
			// With no vibrator, the dispatcher is resumed with NoVibrator instead of receiving an
			// action.
			AtomicUpdaterBase.resume(dispatcher, NoVibrator.INSTANCE);
			return;
		}
		// The cast assumes the dispatcher is a DialogManagerImpl. Any other ActionTarget throws
		// ClassCastException.
		VibrateAction vibrateAction = new VibrateAction(5, vibrator);
		((DialogManagerImpl) dispatcher).add(vibrateAction);
	}

	public final boolean performHapticClick(View view) {
		if (!(this.hapticAllowed && this.systemVibrateOn)) {
			return false;
		}
		return view.performHapticFeedback(4);
	}

	public final boolean performHapticFeedback(View view) {
		if (!(this.hapticAllowed && this.systemVibrateOn)) {
			return false;
		}
		Vibrator vibrator = this.vibrator;
		if (vibrator == null) {
			return false;
		}
		// Feedback tries the primitives path first, then the fallback effect, then a plain 30 ms
		// vibration. It returns true even if the view ignores the request.
		if (FeatureFlags.hasPrimitives) {
			view.performHapticFeedback(16);
		} else if (FeatureFlags.hasFallbackEffect) {
			view.performHapticFeedback(6);
		} else {
			vibrator.vibrate(30L);
		}
		return true;
	}

	@Override
	public final void onSharedPreferenceChanged(SharedPreferences sharedPrefs, String key) {
		// Only the haptic key is re-read. Changes to other preferences are ignored.
		if (CoroutineLauncher.matches(key, "dralalio.launcher.key.ALLOW_HAPTIC_FEEDBACK")) {
			this.hapticAllowed = this.preferences.getBoolean("dralalio.launcher.key.ALLOW_HAPTIC_FEEDBACK", true);
		}
	}
}
