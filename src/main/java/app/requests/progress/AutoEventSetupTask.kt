/*
 * Unless ErrorTracker already tracks k_2, loads settings through com.facebook.internal.k_2.k. If
 * those settings have f set and an advertiser ID is available, it requests the
 * auto_event_setup_enabled field for "app". The returned flag and startTime are stored in k_2.g,
 * which is then passed to k_2.a.l. k_2.c is set to false on every path that does not throw.
 */
package app.requests.progress

import android.os.Bundle
import com.facebook.GraphRequest
import com.facebook.c_2
import com.facebook.k_2
import belvera.ErrorTracker

class AutoEventSetupTask(
  private val startTime: Long
) : Runnable {
  override fun run() {
    // While ErrorTracker reports k_2 as tracked, all work is skipped, including resetting k_2.c.
    if (ErrorTracker.isTracked(k_2::class.java)) {
      return
    }
    try {
      if (k_2.f.a()) {
        val appSettings =
          com.facebook.internal.k_2.k(
            c_2.b(),
            false
          )
        if (appSettings != null && appSettings.f) {
          val attributionIdentifiers =
            com.facebook.internal.a_2.a_3.a(
              c_2.a()
            )
          val advertiserID =
            if (attributionIdentifiers != null && attributionIdentifiers.a() != null) {
              attributionIdentifiers.a()
            } else {
              null
            }
          // Without an advertiser ID no request is sent and the stored setting is left unchanged.
          if (advertiserID != null) {
            val parameters = Bundle()
            parameters.putString("advertiser_id", advertiserID)
            parameters.putString("fields", "auto_event_setup_enabled")
            val graphRequest =
              GraphRequest.c_2.g(
                null,
                "app",
                null
              )
            graphRequest.d = parameters
            val json = graphRequest.c().b
            if (json != null) {
              val autoEventSetting =
                k_2.g
              autoEventSetting.c =
                json.optBoolean("auto_event_setup_enabled", false)
              autoEventSetting.d = startTime
              k_2.a.l(autoEventSetting)
            }
          }
        }
      }
      // Reached whether or not a request was made, but skipped if anything above throws, since the
      // catch only reports the error.
      k_2.c.set(false)
    } catch (e: Throwable) {
      ErrorTracker.reportException(k_2::class.java, e)
    }
  }
}
