/*
 * Copies each field of a Download onto the given DownloadInfo in place, so the target object is
 * changed and nothing is returned.
 */
package app.download2

import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.database.DownloadInfo

fun Download.copyToDownloadInfo(downloadInfo: DownloadInfo) {
    downloadInfo.id = id
    downloadInfo.namespace = namespace
    downloadInfo.url = url
    downloadInfo.file = file
    downloadInfo.f = o0()
    downloadInfo.priority = priority
    // toMap builds a separate map, so later changes to the Download's headers are not seen through
    // downloadInfo.
    downloadInfo.headers = headers.toMap()
    downloadInfo.i = h0()
    downloadInfo.total = total
    downloadInfo.status = status
    downloadInfo.networkType = networkType
    downloadInfo.error = error
    downloadInfo.n = f0()
    downloadInfo.tag = tag
    downloadInfo.p = H1()
    downloadInfo.identifier = identifier
    downloadInfo.r = l0()
    downloadInfo.extras = extras
    downloadInfo.t = E1()
    downloadInfo.u = A1()
}
