package app.media.effects

import android.graphics.Bitmap

/**
 * The decoded frames that cut-out layers show, one per layer index, each remembered with the
 * stable id of the clip it came from so that a changed clip is decoded again.
 */
class CutoutBitmapCache {
    private val entries = LinkedHashMap<Int, Pair<String, Bitmap>>()

    /** The layer's bitmap for this clip, decoded by [load] when missing or taken from another clip. */
    @Synchronized
    fun getOrLoad(index: Int, stableId: String, load: () -> Bitmap?): Bitmap? {
        val held = entries[index]
        if (held != null && held.first == stableId && !held.second.isRecycled) return held.second
        val bitmap = load() ?: return null
        entries[index] = Pair(stableId, bitmap)
        return bitmap
    }

    /** The bitmaps held now, in layer order. */
    @Synchronized
    fun snapshotBitmaps(): List<Bitmap> = entries.toSortedMap().values.map { it.second }
}
