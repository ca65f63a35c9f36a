package app.image

import android.graphics.Bitmap

/** Bitmap transformation identified by a string key. */
interface BitmapTransform {
    /**
     * The key identifies the transformation, so it should differ whenever the output would differ.
     */
    fun getKey(): String

    fun transform(bitmap: Bitmap): Bitmap
}
