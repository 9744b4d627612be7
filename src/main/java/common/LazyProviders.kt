package common

import app.compat.Injector
import app.compat.TypeKeys
import dralalio.launcher.theming.ThemeControllerImpl

/** An injected value of the screen, taken from the container on first use: kind 8 the theme controller, 9 the error reporter. */
class LazyProviders<T>(private val activity: ThemedActivity, private val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = resolve(if (kind == 8) ThemeControllerImpl::class.java else ErrorReporter::class.java) as T

    companion object {
        @JvmStatic
        fun resolve(type: Class<*>): Any = Injector.get().container.rootScope.get(null, TypeKeys.of(type), null)
    }
}
