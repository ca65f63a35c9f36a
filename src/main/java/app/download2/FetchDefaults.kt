/*
 * Keeps default download settings in one singleton, so every caller shares the same values. The
 * handler, the file resolver and the logger settings are each built once, when the object is first
 * accessed, and are then reused by every caller.
 */
package app.download2

import com.tonyodev.fetch2.NetworkType
import com.tonyodev.fetch2.Priority
import com.tonyodev.fetch2.a_2
import core.DownloadSettings
import fetch.DefaultFetchHandler
import fetch.DownloadError
import fetch.DownloadFilter
import fetch.DownloadStatus
import fetch.FileResolver

object FetchDefaults {
    val defaultNetworkType = NetworkType.ALL
    val defaultGlobalNetworkType = NetworkType.GLOBAL_OFF
    val defaultPriority = Priority.NORMAL
    val defaultAutoRetryMode: DownloadError = DownloadError.NONE
    val defaultStatus = DownloadStatus.NONE
    val defaultSortOrder = DownloadFilter.ASC
    val defaultReplacement = a_2.UPDATE_ACCORDINGLY
    val defaultDownloadListener = DefaultFetchHandler()
    val defaultFileResolver = FileResolver()
    /**
     * Logging starts disabled, with its tag already set for when it is turned on.
     */
    val loggerConfig = DownloadSettings().apply {
        enabled = false
        loggingTag = "fetch2"
    }
}
