package app.download.ui

import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2core.Func

/**
 * No-op error callback, enqueued alongside UpdatedRequestListener for each request.
 */
class ErrorListener : Func<Error> {
    override fun call(error: Error) {
        // The error is ignored here
    }
}
