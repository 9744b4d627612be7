/*
 * Shared helpers for the app.compat tests: the Robolectric application as appContext, lookup of
 * objects from the app's injector graph, and installation of a fake app that both PackageManager
 * and LauncherApps report.
 */
package app.compat

import android.content.ComponentName
import android.content.Context
import android.content.pm.*
import android.os.Process
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

// Helpers of the APPDATA tests: the app's graph, and apps installed with a launcher activity.
val appContext: Context get() = RuntimeEnvironment.getApplication()

/**
 * Resolves T by its class in the root scope; the cast fails if the graph gives back another type.
 */
inline fun <reified T : Any> fromGraph(): T = Injector.get().container.rootScope.get(null, T::class, null) as T

/** Installs [pkg] with one launcher activity, [pkg].Main, and returns its component. */
fun installApp(pkg: String, version: Long = 1, updated: Long = 0): ComponentName {
    val component = ComponentName(pkg, "$pkg.Main")
    val app = ApplicationInfo().apply { packageName = pkg; flags = ApplicationInfo.FLAG_INSTALLED }
    shadowOf(appContext.packageManager).installPackage(PackageInfo().apply {
        packageName = pkg; longVersionCode = version; lastUpdateTime = updated; applicationInfo = app
    })
    shadowOf(appContext.packageManager).addActivityIfNotPresent(component)
    val activity = ActivityInfo().apply { packageName = pkg; name = component.className; applicationInfo = app }
    // LauncherActivityInfo is built by reflection, through its constructor that takes a Context
    // and a LauncherActivityInfoInternal for the current user.
    val info = ReflectionHelpers.callConstructor(
        LauncherActivityInfo::class.java, ClassParameter.from(Context::class.java, appContext),
        ClassParameter.from(LauncherActivityInfoInternal::class.java, LauncherActivityInfoInternal(activity, null, Process.myUserHandle()))
    )
    // Registers the activity with LauncherApps for the current user, so launcher queries list it.
    shadowOf(appContext.getSystemService(LauncherApps::class.java)).addActivity(Process.myUserHandle(), info)
    return component
}
