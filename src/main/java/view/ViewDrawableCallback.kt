/*
 * A drawable callback that also exposes a View of type T.
 */
package view

import android.view.View

public interface ViewDrawableCallback<T : View> : DrawableCallback {
    public val view: T
}
