// Stand-in for the Fetch download library (com.tonyodev.fetch2), which no registry here serves:
// the networks a request may use (kept on the request; any connection is used).
package com.tonyodev.fetch2

enum class NetworkType(val value: Int) { GLOBAL_OFF(-1), ALL(0), WIFI_ONLY(1), UNMETERED(2) }
