// Stand-in for the Fetch download library (com.tonyodev.fetch2), which no registry here serves:
// the state of a download.
package com.tonyodev.fetch2

enum class Status(val value: Int) {
    NONE(0), QUEUED(1), DOWNLOADING(2), PAUSED(3), COMPLETED(4), CANCELLED(5), FAILED(6), REMOVED(7), DELETED(8), ADDED(9),
}
