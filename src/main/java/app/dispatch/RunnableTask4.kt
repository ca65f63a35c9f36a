/*
 * When run, passes the target to one of two static calls chosen by caseId.
 */
package app.dispatch

import yads.g84

class RunnableTask4(val target: Any?, val caseId: Int) : Runnable {
  override fun run() {
    when (caseId) {
      0 -> g84.a(target as g84)
      else -> com.inmobi.media.ka_2.b(target as kotlin.jvm.internal.K_2)
    }
  }
}
