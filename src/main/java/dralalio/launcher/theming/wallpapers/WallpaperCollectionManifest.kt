package dralalio.launcher.theming.wallpapers

import org.json.JSONObject

/** A collection's manifest: its wallpapers and the revision their full images are cached under. */
class WallpaperCollectionManifest(val wallpapers: List<WallpaperInfo>, val metadata: Metadata) {
    class Metadata(@JvmField val revision: Int)

    companion object {
        /** {"metadata": {"revision": n}, "wallpapers": [{"title", "path", "thumbnail"}]}; throws JSONException. */
        fun parse(json: String): WallpaperCollectionManifest {
            val root = JSONObject(json)
            val list = root.getJSONArray("wallpapers")
            val wallpapers = List(list.length()) { i ->
                val entry = list.getJSONObject(i)
                val thumbnail = entry.getString("thumbnail")
                WallpaperInfo(entry.getString("title"), entry.getString("path"), thumbnail, thumbnail)
            }
            return WallpaperCollectionManifest(wallpapers, Metadata(root.getJSONObject("metadata").getInt("revision")))
        }
    }
}
