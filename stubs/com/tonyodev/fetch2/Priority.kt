// Stand-in for the Fetch download library (com.tonyodev.fetch2), which no registry here serves:
// a request's priority (kept on the request; downloads run in the order they are enqueued).
package com.tonyodev.fetch2

enum class Priority(val value: Int) { LOW(-1), NORMAL(0), HIGH(1) }
