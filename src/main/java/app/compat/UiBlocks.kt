package app.compat

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

// Loads the requested typeface on the dispatcher, then shows the header in it, fading in.
class TypefaceLoadBlock(
    val holder: TitleResult,
    val view: TextView,
    val dispatcher: CoroutineDispatcher,
    val request: TypefaceRequest,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val typeface = withContext(dispatcher) { request.load() }
        if (typeface != null) view.typeface = typeface
        view.animate().alpha(1f)
    }
}

// Picks the card's icon pack.
class IconPackSelectBlock(val controller: IconPackController, val entry: IconPackEntry, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = controller.manager.select(entry.packageName)
}

// The icon-pack cards' controller: its scope and the manager it picks packs with.
class IconPackController(@JvmField val scope: CoroutineScope, @JvmField val manager: IconPackManager)

// Runs an action row's action against its target.
class ActionRunBlock(val controller: ActionController, val target: ActionTarget, val item: common.ActionItem, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = target.resume(item)
}

// The action rows' controller and its scope.
class ActionController(@JvmField val scope: CoroutineScope)

// A view holder whose work runs in its own scope.
open class ScopedViewHolder(itemView: View, @JvmField val scope: CoroutineScope) : RecyclerView.ViewHolder(itemView)

// A settings card's holder.
class SectionCardAdapter(itemView: View, scope: CoroutineScope) : ScopedViewHolder(itemView, scope)

// A theme preview state; a new one refreshes the strip.
data class PreviewState(val spec: Any?)

class PreviewStateCache {
    @JvmField
    var lastState: PreviewState? = null
}

// The theme-preview strip: one preview drawable for each background of the theme.
class PreviewAdapter(@JvmField val theme: dralalio.launcher.theming.ThemeController, @JvmField val specs: List<BackgroundSpec>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    var previews: List<Drawable> = emptyList()

    suspend fun load() {
        previews = withContext(Dispatchers.Default) { specs.map(theme::resolveBackground) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(ImageView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        (holder.itemView as ImageView).setImageDrawable(previews[position])

    override fun getItemCount() = previews.size
}

// Fills the strip, then takes its placeholder away.
class PreviewLoadBlock(val adapter: PreviewAdapter, val holder: TabBarHolder, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        adapter.load()
        holder.placeholder.visibility = View.INVISIBLE
    }
}

class PreviewRefreshBlock(val adapter: PreviewAdapter, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = adapter.load()
}
