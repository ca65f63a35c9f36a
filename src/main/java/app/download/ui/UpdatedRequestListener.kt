package app.download.ui

import com.tonyodev.fetch2.Request

/**
 * No-op update callback, passed so the enqueue call gets a listener.
 */
class UpdatedRequestListener : nc.k_2<Request> {
    override fun a(updatedRequest: Request) {
        // The updated request is ignored
    }
}
