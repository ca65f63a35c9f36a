/*
 * Holds one decoded resource bitmap, reused for the same unrecycled id; any other id replaces it.
 */
package app.editor.panel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

object BitmapCache {private var cached: Bitmap? = null
private var cachedResId = 0

fun loadBitmap(context: Context, resId: Int): Bitmap? {
    synchronized(this) {
        val existing = cached
        if (existing != null && cachedResId == resId && !existing.isRecycled) return existing
        // On decode failure it returns null and keeps the old entry.
        val fresh = BitmapFactory.decodeResource(context.resources, resId) ?: return null
        cached = fresh
        cachedResId = resId
        return fresh
    }
}

}
