// Stand-in for the Fetch download library (com.tonyodev.fetch2), which no registry here serves:
// an observer of one download.
package com.tonyodev.fetch2core

interface FetchObserver<T> {
    fun onChanged(data: T, reason: Reason)
}
