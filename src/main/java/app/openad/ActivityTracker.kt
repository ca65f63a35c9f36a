/*
 * Tracks the resumed activity and a count of started activities, and marks each newly created
 * window as secure. onActivityStarted raises the count, onActivityStopped lowers it, and
 * onActivityPaused reads it to decide whether to empty the platform's static finisher list.
 */
package app.openad

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.WindowManager

import java.util.LinkedList

class ActivityTracker : Application.ActivityLifecycleCallbacks {

    var currentActivity: Activity? = null
        private set
    /**
     * This is kept at zero or above because onActivityStopped clamps it.
     */
    var startedCount: Int = 0
        private set

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // FLAG_SECURE is passed as both the value and the mask, so only that bit changes.
        activity.window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    override fun onActivityDestroyed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) {
        // The field is cleared only if the paused activity is still the recorded one.
        if (currentActivity == activity) currentActivity = null

        // A count of 0 or 1 means the pausing activity is the last started one. Any reflection
        // failure is swallowed by runCatching. A value that is not a LinkedList casts to null, and
        // then nothing is cleared.
        if (startedCount <= 1) {
            // Clears the pending QueuedWork finishers through reflection
            runCatching {
                val finishersField = Class.forName("android.app.QueuedWork")
                    .getDeclaredField("sFinishers")
                    .apply { isAccessible = true }
                (finishersField.get(null) as? LinkedList<*>)?.clear()
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityStarted(activity: Activity) {
        startedCount++
    }

    override fun onActivityStopped(activity: Activity) {
        startedCount = (startedCount - 1).coerceAtLeast(0)
    }
}
