/*
 * Decides whether the device can run video background removal, which needs Android 12 (API 31) and
 * at least 3276 MB of total RAM. A definite answer is cached, so later calls return without
 * querying the system.
 */
package app.dashboard.tools

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object VideoBgRemovalSupport {

    /**
     * Volatile makes a result written on one thread visible to others. Null means not yet decided,
     * and concurrent first calls may each compute it.
     */
    @Volatile
    private var cachedSupport: Boolean? = null
    private const val MIN_REQUIRED_RAM_MB = 3276L

    /**
     * Checks if the device supports video background removal.
     * Requires Android 12+ and sufficient RAM.
     *
     * @return true if supported, false otherwise
     */
    suspend fun isSupported(context: Context): Boolean {
        cachedSupport?.let { return it }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            cachedSupport = false
            return false
        }

        // The memory query runs on Dispatchers.Default. A missing ActivityManager or any exception
        // yields null.
        val supported = withContext(Dispatchers.Default) {
            try {
                val memoryInfo = ActivityManager.MemoryInfo().also {
                    (context.applicationContext.getSystemService(
                        Context.ACTIVITY_SERVICE
                    ) as? ActivityManager)?.getMemoryInfo(it) ?: return@withContext null
                }

                // totalMem is in bytes, so a device reporting 3900000000 bytes gives 3719 MB,
                // which passes.
                val ramMb = memoryInfo.totalMem / (1024 * 1024)
                ramMb >= MIN_REQUIRED_RAM_MB
            } catch (e: Exception) {
                null
            }
        }

        // Only a definite answer is cached; a failed query returns false now and is retried on the
        // next call.
        supported?.let { cachedSupport = it }
        return supported ?: false
    }
}
