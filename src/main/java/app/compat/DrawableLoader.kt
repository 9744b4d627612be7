/*
 * Turns up to 64 entries into DrawableItems, each loaded through IconLoader.loadDrawable with one
 * shared IconRequest, the entry's value and its key's offset.
 */
package app.compat

class DrawableLoader(
    private val loader: IconLoader,
    private val style: IconStyle,
    private val entries: List<Map.Entry<String, Int>>,
    private val offsets: Map<String, Int>
) {
    suspend operator fun invoke(): List<DrawableItem> {
        val request = IconRequest(style, loader.source, null, false, 4)

        // Only the first 64 entries are turned into drawables
        return entries.take(64).map { (key, value) ->
            DrawableItem(IconLoader.loadDrawable(loader, request, value, offsets[key] ?: 0))
        }
    }
}
