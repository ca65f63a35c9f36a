// Stand-in for the Fetch download library (com.tonyodev.fetch2), which no registry here serves:
// why a download failed.
package com.tonyodev.fetch2

enum class Error(val value: Int) {
    NONE(-1),
    UNKNOWN(0),
    HTTP_NOT_FOUND(1),
    WRITE_PERMISSION_DENIED(2),
    NO_NETWORK_CONNECTION(3),
    CONNECTION_TIMED_OUT(4),
    EMPTY_RESPONSE_FROM_SERVER(5),
    REQUEST_NOT_SUCCESSFUL(6),
    FILE_NOT_CREATED(7),
}
