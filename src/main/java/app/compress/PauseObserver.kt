/*
 * Sets the shared BooleanRef to true on ON_PAUSE. Other events leave it alone, and nothing here
 * sets it back to false.
 */
package app.compress

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class PauseObserver(private val pausedFlag: kotlin.jvm.internal.Ref.BooleanRef) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_PAUSE) {
            this.pausedFlag.element = true
        }
    }
}
