// Stand-in for the Fetch download library (com.tonyodev.fetch2), which no registry here serves:
// a callback taking one result.
package com.tonyodev.fetch2core

fun interface Func<R> {
    fun call(result: R)
}
