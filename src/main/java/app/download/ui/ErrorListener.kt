package app.download.ui

/**
 * No-op error callback, enqueued alongside UpdatedRequestListener for each request.
 */
class ErrorListener : nc.k_2<ec.a_2> {
    override fun a(error: ec.a_2) {
        // The error is ignored here
    }
}
