/*
 * Clears the shared native ad registry when the activity this observer was built for is destroyed,
 * detaching the stored view from its parent and dropping the stored ad so neither outlives that
 * activity.
 */
package app.nativead

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class AdViewCleanupObserver(
    private val activity: ComponentActivity
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Matching on the identity hash means a destroy of any other activity leaves the
            // registry as it is.
            if (NativeAdRegistry.activityHash == System.identityHashCode(activity)) {
                (NativeAdRegistry.currentView?.parent as? ViewGroup)?.removeView(
                    NativeAdRegistry.currentView
                )
                NativeAdRegistry.currentView = null
                NativeAdRegistry.currentAd = null
                NativeAdRegistry.activityHash = 0
            }
        }
    }

}
