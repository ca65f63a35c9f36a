// Stand-in for the Appyx navigation library (2.x API), which no registry here serves:
// random ids for the app's models, written from its callers.
package com.bumble.appyx.interactions

object UUID {
    fun randomUUID(): String = java.util.UUID.randomUUID().toString()
}
