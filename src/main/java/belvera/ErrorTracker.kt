/*
 * Records objects whose code threw and, while enabled, logs the throwable and sends a CrashShield
 * crash report. The object is recorded before the k_2.c() check, so isTracked can be true even
 * when no report was sent.
 */
package belvera

import com.facebook.k_2
import t5.CrashLogger
import t5.CrashReport
import java.util.Collections
import java.util.WeakHashMap

object ErrorTracker {
    // Objects whose code has already failed; held weakly so they can still be collected.
    @JvmField
    val trackedObjects: MutableSet<Any> =
        Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    @JvmField
    var enabled = false

    @JvmStatic
    fun reportException(obj: Any, th: Throwable?) {
        // While disabled nothing is recorded, so isTracked keeps returning false.
        if (!enabled) return

        trackedObjects.add(obj)

        if (!k_2.c()) return

        CrashLogger.log(th)
        CrashReport.CrashReportStore.create(
            th,
            CrashReport.CrashReportType.CrashShield
        ).send()
    }

    @JvmStatic
    fun isTracked(obj: Any): Boolean =
        trackedObjects.contains(obj)
}
