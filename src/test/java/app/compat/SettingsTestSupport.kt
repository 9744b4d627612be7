/*
 * Holds the helpers the settings tests share: the Robolectric application, objects from the app's
 * injector, fake launcher apps and an icon pack, a screen context, and text readers for items and
 * view trees. installPack registers Resources for the pack whose appfilter XML and drawables are
 * generated from the pairs given, then selects the pack through IconPackManager. app and prefs are
 * getters, read again on each use.
 */
package app.compat

import android.content.ComponentName
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.util.Xml
import kotlinx.coroutines.MainScope
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPackageManager
import java.io.StringReader
import java.lang.reflect.Proxy

// Shared set-up of the settings tests: the app's graph, installed apps and an icon pack.
val app get() = RuntimeEnvironment.getApplication()

/**
 * Looks up the root scope by T's class. The reified cast throws if the object found has another
 * type.
 */
inline fun <reified T : Any> graph(): T = Injector.get().container.rootScope.get(null, TypeKeys.of(T::class.java), null) as T

val prefs get() = graph<SharedPreferences>()

/**
 * Registers a launcher activity named pkg.Main with the given label, both for launcher-intent
 * queries and for component lookups.
 */
fun installApp(pkg: String, label: String) {
    val info = ResolveInfo().apply {
        activityInfo = ActivityInfo().apply {
            packageName = pkg; name = "$pkg.Main"; nonLocalizedLabel = label
            applicationInfo = ApplicationInfo().apply { packageName = pkg }
        }
    }
    shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), info)
    shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(pkg, "$pkg.Main"))
}

// An installed icon pack whose res/xml/appfilter names a drawable for each of the packages given.
fun installPack(pkg: String, vararg covered: Pair<String, String>) {
    shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = ApplicationInfo().apply { packageName = pkg } })
    // Each pair becomes an appfilter item mapping a component to a drawable name. For example,
    // com.a to apple gives ComponentInfo{com.a/com.a.Main} with drawable apple.
    val items = covered.joinToString("") { "<item component=\"ComponentInfo{${it.first}/${it.first}.Main}\" drawable=\"${it.second}\"/>" }
    val base = app.resources
    ShadowPackageManager.resources[pkg] = object : Resources(base.assets, base.displayMetrics, base.configuration) {
        // The appfilter is id 1; the drawable named n-th is id n + 2, an opaque colour drawable of that blue.
        override fun getIdentifier(name: String, type: String, p: String) =
            if (name == "appfilter") 1 else covered.indexOfFirst { it.second == name }.let { if (it < 0) 0 else it + 2 }
        // The id is ORed under a full alpha byte, so each id gives its own opaque colour. With two
        // pairs, the second name is id 3.
        override fun getDrawable(id: Int, theme: Resources.Theme?): android.graphics.drawable.Drawable = android.graphics.drawable.ColorDrawable(0xFF000000.toInt() or id)
        // Every id yields the same appfilter XML, parsed afresh on each call.
        override fun getXml(id: Int): XmlResourceParser {
            val parser = Xml.newPullParser().apply { setInput(StringReader("<resources>$items</resources>")) }
            // Presents the pull parser as an XmlResourceParser: close is answered with null, and
            // every other call is passed on to the parser.
            return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(XmlResourceParser::class.java)) { _, m, a ->
                if (m.name == "close") null else m.invoke(parser, *(a ?: arrayOf()))
            } as XmlResourceParser
        }
    }
    graph<IconPackManager>().select(pkg)
}

/**
 * The defaults give a new host on a fresh MainScope and the graph's Navigator.
 */
fun screenContext(host: ScreenHost = ScreenHost(app, MainScope()), navigator: Navigator = graph()) =
    ScreenContext(app, prefs, navigator, graph(), graph(), host)

/**
 * Each item must be a BaseItem; a null label gives a null entry.
 */
fun texts(items: List<*>) = items.map { (it as BaseItem).label?.toString() }

/**
 * Adapts a lambda to GenerateState, returning Unit after running it.
 */
fun action(f: (Any?) -> Unit) = object : GenerateState {
    override fun invoke(arg: Any?): Any? {
        f(arg)
        return Unit
    }
}

/**
 * Collects TextView texts depth-first in child order, dropping empty ones.
 */
fun texts(view: android.view.View): List<String> = when (view) {
    is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    is android.widget.TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
    else -> emptyList()
}

/**
 * Returns the first view, checking itself before its children, whose TextView text equals the
 * string, or null if none does.
 */
fun android.view.View.withText(text: String): android.view.View? = when {
    this is android.widget.TextView && this.text.toString() == text -> this
    this is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
    else -> null
}
