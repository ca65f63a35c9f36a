/*
 * Listens for children added to the activity's decor view. When a SplashScreenView is added, it
 * computes system window insets for the splash root view against an unbounded rectangle. It then
 * removes itself as the decor view's hierarchy listener, so later child additions are not handled.
 */
package app.splash

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.window.SplashScreenView
import com.melbemex.shortvideos.maker.templates.editor.startups.splash.StarterActivity

class SplashHierarchyListener(
    setup: SplashWindowSetup,
    val activity: StarterActivity
) : ViewGroup.OnHierarchyChangeListener {

    override fun onChildViewAdded(parent: View?, child: View?) {
        if (child is SplashScreenView) {
            val splashClone = child
            val appContentView = activity.window.decorView
            val rootInsets = WindowInsets.Builder().build()
            // The rectangle spans the whole Int range.
            val insetBounds = Rect(
                Int.MIN_VALUE, Int.MIN_VALUE,
                Int.MAX_VALUE, Int.MAX_VALUE
            )

            // The result of this inset check is not used.
            if (rootInsets === splashClone.rootView.computeSystemWindowInsets(rootInsets, insetBounds)) {
                insetBounds.isEmpty
            }

            (appContentView as ViewGroup).setOnHierarchyChangeListener(null)
        }
    }

    /**
     * Removed children need no handling.
     */
    override fun onChildViewRemoved(parent: View?, child: View?) {}
}
