// Stand-in for the Fetch download library (com.tonyodev.fetch2), which no registry here serves:
// why a download observer is told of a change.
package com.tonyodev.fetch2core

enum class Reason(val value: Int) {
    NOT_SPECIFIED(0),
    DOWNLOAD_ADDED(1),
    DOWNLOAD_QUEUED(2),
    DOWNLOAD_STARTED(3),
    DOWNLOAD_PROGRESS_CHANGED(4),
    DOWNLOAD_COMPLETED(5),
    DOWNLOAD_ERROR(6),
    DOWNLOAD_PAUSED(7),
    DOWNLOAD_RESUMED(8),
}
