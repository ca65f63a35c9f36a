/*
 * Turns a list of download/error pairs into a Runnable posted on the host's handler, and only the
 * first pair is examined. An empty list posts one built from onFound and 1. A pair whose error
 * differs from DownloadError.NONE posts FoundResultRunnable with onFound, and a pair with NONE
 * posts one built from onMissing.
 */
package download

import callbacks.ResultCallback
import com.ironsource.ti
import com.revenuecat.purchases.google.c_2
import com.tonyodev.fetch2.Download
import errors.DownloadError

class FetchResultHandler(
    private val host: DownloadHost,
    private val onFound: ResultCallback<*>,
    private val onMissing: ResultCallback<*>
) : ResultCallback<List<Pair<Download, DownloadError>>> {

    override fun onResult(result: List<Pair<Download, DownloadError>>) {
        val handler = host.handler

        if (result.isEmpty()) {
            handler.post(c_2(onFound, 1))
            return
        }

        val pair = result.first()
        if (pair.second != DownloadError.NONE) {
            handler.post(FoundResultRunnable(onFound, pair))
        } else {
            handler.post(ti(2, onMissing, pair))
        }
    }
}
