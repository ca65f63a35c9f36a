/*
 * Contract for a download manager over Fetch2 downloads. It covers querying all downloads or those
 * matching given requests or ids, enqueueing in a group, switching auto-retry and initialising.
 * Because it is Closeable, callers release it with close.
 */
package download

import callbacks.DownloadsCallback
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Request
import java.io.Closeable

interface DownloadManager : Closeable {
    fun getAllDownloads(): ArrayList<Download>

    fun getDownloadsForRequests(requests: List<Request>):ArrayList<Download>

    fun getDownloadsForIds(ids: List<Int>): ArrayList<Download>

    fun enqueueInGroup(groupId: Int, vararg requests: DownloadsCallback<Download>)

    fun applyAutoRetry(enabled: Boolean): Boolean

    fun init()
}
