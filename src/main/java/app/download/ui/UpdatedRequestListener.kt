package app.download.ui

import com.tonyodev.fetch2.Request
import com.tonyodev.fetch2core.Func

/**
 * No-op update callback, passed so the enqueue call gets a listener.
 */
class UpdatedRequestListener : Func<Request> {
    override fun call(updatedRequest: Request) {
        // The updated request is ignored
    }
}
