// Stand-in for the Fetch download library (com.tonyodev.fetch2), which no registry here serves:
// what to download (url) and where to write it (file).
package com.tonyodev.fetch2

class Request(val url: String, val file: String) {
    /** Same url and file give the same id. */
    val id: Int = (url.hashCode() * 31) + file.hashCode()
    var priority: Priority = Priority.NORMAL
    var networkType: NetworkType = NetworkType.ALL
    val headers: MutableMap<String, String> = mutableMapOf()

    fun addHeader(key: String, value: String) {
        headers[key] = value
    }
}
