// Stand-in for the Fetch download library (com.tonyodev.fetch2), which no registry here serves:
// the state of one enqueued request.
package com.tonyodev.fetch2

interface Download {
    val id: Int
    val url: String
    val file: String
    val request: Request
    val status: Status
    val error: Error
    val downloaded: Long
    /** Content length in bytes, -1 while unknown. */
    val total: Long
    /** Percent done, -1 while the total is unknown. */
    val progress: Int
}
