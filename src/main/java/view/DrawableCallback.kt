/*
 * A callback that receives a Drawable; the default implementation ignores it.
 */
package view

import android.graphics.drawable.Drawable

interface DrawableCallback {
    fun onDrawable(drawable: Drawable) = Unit
}
