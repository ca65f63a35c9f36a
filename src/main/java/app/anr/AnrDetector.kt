/*
 * Checks whether ActivityManager lists one of this app's processes (matched by uid) as not
 * responding. When it does, the main thread's stack is captured as a JSON array of frame strings.
 * The trace is passed with the process's short message to t5.c_2.a_2.a only when it differs from
 * lastReport and t5.g_2.d(mainThread) returns true. lastReport is then updated, so the same trace
 * is not sent twice in a row.
 */
package app.anr

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import org.json.JSONArray
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

object AnrDetector {
    @JvmField
    val uid: Int = Process.myUid()
    @JvmField
    val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    @JvmField
    var lastReport: String = ""
    @JvmField
    val detectionTask: AnrDetectionRunnable = AnrDetectionRunnable()

    @JvmStatic
    fun checkForAnr(activityManager: ActivityManager?) {
        // Returns without doing anything for a null manager, or when w5.a_2.b returns true for
        // this class.
        if (w5.a_2.b(AnrDetector::class.java) || activityManager == null) {
            return
        }
        try {
            // Android returns null here when no process is in an error state, which is why the
            // null check follows.
            val processes = activityManager.processesInErrorState
            if (processes != null) {
                for (processErrorStateInfo in processes) {
                    // Condition 2 is ProcessErrorStateInfo.NOT_RESPONDING.
                    if (processErrorStateInfo.condition == 2 && processErrorStateInfo.uid == uid) {
                        val mainThread = Looper.getMainLooper().getThread()
                        val stackTrace = mainThread.getStackTrace()
                        val jsonArray = JSONArray()
                        for (stackTraceElement in stackTrace) {
                            jsonArray.put(stackTraceElement.toString())
                        }
                        val stackTraceJson = jsonArray.toString()
                        // The comparison uses the whole JSON text. A main thread stuck on the same
                        // frames across repeated checks is sent only once, while any change in the
                        // stack is sent again.
                        if (stackTraceJson != lastReport && t5.g_2.d(mainThread)) {
                            lastReport = stackTraceJson
                            t5.c_2.a_2.a(processErrorStateInfo.shortMsg, stackTraceJson).b()
                        }
                    }
                }
            }
        } catch (throwable: Throwable) {
            w5.a_2.a(AnrDetector::class.java, throwable)
        }
    }
}
