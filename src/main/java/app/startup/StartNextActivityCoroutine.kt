/*
 * Logs that the startup tasks completed and posts the tag-0 routing runnable onto the activity's
 * UI thread.
 */
package app.startup

import app.util.DebugLog
import com.melbemex.shortvideos.maker.templates.editor.startups.splash.StarterActivity

class StartNextActivityCoroutine(
    private val activity: StarterActivity,
) {
    fun run() {
        DebugLog.logKmp("Task: AllCompleted done")
        activity.runOnUiThread(DelayedActionRunnable(activity, 0))
    }
}
