package app.export.text

import android.app.ActivityManager
import android.content.Context

/**
 * Reports whether the device has less than 3276 MB of total memory.
 * Returns null when the memory information can't be read.
 */
class LowMemoryProbe (private val context: Context,) {

    /**
     * 3276 MB is the threshold. A missing ActivityManager or any exception gives null, not false.
     */
    fun isLowMemory(): Boolean? = try {
        (context.applicationContext.getSystemService(Context.ACTIVITY_SERVICE)
            as? ActivityManager)?.let { am ->
                val mi = ActivityManager.MemoryInfo().also(am::getMemoryInfo)
                (mi.totalMem / (1024L * 1024L)) < 3276L
            }
    } catch (e: Exception) {
        null
    }
}
