package app.compat

import android.content.ContentResolver
import android.database.ContentObserver
import android.os.Handler
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View

/** The one effect factory: HapticFeedbackManager.createEffect. */
interface AppConfig {
    fun createEffect(spec: HapticEffectSpec, provider: GenerateState): HapticEffectTask
}

/** A vibration primitive, and the predefined effect played where the device lacks it. */
interface HapticEffectSpec {
    val primitive: Int
    val fallbackEffect: Int
}

enum class EffectType(override val primitive: Int, override val fallbackEffect: Int) : HapticEffectSpec {
    TICK(VibrationEffect.Composition.PRIMITIVE_TICK, VibrationEffect.EFFECT_TICK)
}

/** The primitive's scale: kind 0 the intensity itself, kind 1 half of it. */
class IntensityEffect(private val kind: Int, private val intensity: Float) : GenerateState {
    override fun invoke(spec: Any?): Any? = if (kind == 0) intensity else intensity / 2f
}

/** No scale: the primitive plays at its default strength. */
object DefaultEffect : GenerateState {
    override fun invoke(spec: Any?): Any? = null
}

/** Plays one effect on perform, while haptics are allowed and the view takes haptic feedback. */
class HapticEffectTask(
    private val manager: HapticFeedbackManager,
    private val vibrator: Vibrator?,
    private val spec: HapticEffectSpec,
    private val provider: GenerateState
) {
    fun perform(view: View): Boolean {
        if (!(manager.hapticAllowed && manager.systemVibrateOn) || vibrator == null || !view.isHapticFeedbackEnabled) {
            return false
        }
        val effect = if (spec.primitive in manager.supportedEffects) {
            val composition = VibrationEffect.startComposition()
            when (val scale = provider.invoke(spec)) {
                null -> SystemCompat.addDefaultPrimitive(composition, spec.primitive)
                else -> SystemCompat.addVibrationPrimitiveAt(composition, spec.primitive, scale as Float, 0)
            }
            SystemCompat.composeVibration(composition)
        } else {
            ApiCompat3.predefinedVibration(spec.fallbackEffect)
        }
        SdkCompat.vibrateEffect(vibrator, effect)
        return true
    }
}

/** Plays predefined effect [effectId] each time the dialog manager shows a dialog. */
class VibrateAction(private val effectId: Int, private val vibrator: Vibrator) : Runnable {
    override fun run() = SdkCompat.vibrateEffect(vibrator, ApiCompat3.predefinedVibration(effectId))
}

/** The action given to the dialog manager when there is no vibrator: it does nothing. */
object NoVibrator : Runnable {
    override fun run() {}
}

/** Keeps the manager's system flag in step with the vibrate settings. */
class VibrateSettingsObserver(
    private val manager: HapticFeedbackManager,
    private val resolver: ContentResolver,
    handler: Handler
) : ContentObserver(handler) {
    override fun onChange(selfChange: Boolean) {
        manager.systemVibrateOn = HapticFeedbackManager.readVibrateSetting(resolver)
    }
}
