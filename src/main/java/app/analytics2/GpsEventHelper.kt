/*
 * Forwards an analytics event to the y_2 logger only when this process was sampled, the name
 * passes StringsKt.I against "gps", and k_2.c() returns true.
 */
package app.analytics2

import Le.c_2
import android.content.Context
import android.os.Bundle
import com.facebook.appevents.y_2
import com.facebook.k_2
import kotlin.text.StringsKt

class GpsEventHelper(context: Context) {
  val eventLogger: y_2

  init {
    this.eventLogger = y_2(context)
  }

  fun logGpsEvent(eventParams: Bundle?, eventName: String) {
    if (SAMPLED && StringsKt.I(eventName, "gps", false)) {
      com.facebook.c_2.a
      if (k_2.c()) {
        eventLogger.a.g(eventParams, eventName)
      }
    }
  }

  companion object {
    /**
     * Drawn once when the companion initializes, so every call in this process shares the same
     * outcome.
     */
    val SAMPLED = c_2.c.j().nextDouble() <= .0001
  }
}
