package download

import callbacks.ResultCallback
import com.tonyodev.fetch2.Download

/**
 * No-op callback for call sites that need a ResultCallback but ignore the download list.
 */
class EmptyDownloadsCallback : ResultCallback<List<Download>> {
    override fun onResult(downloads: List<Download>) {
        // The result is not used.
        downloads.isEmpty()
    }
}
