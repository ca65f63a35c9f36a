/*
 * Logs an install event once per application id and marks it with a timestamp in private shared
 * preferences. run logs only while the stored value is 0, then stores the current time, so later
 * runs do nothing. If logging throws, the error is reported and the timestamp is still written.
 */
package app.attribution

import android.content.Context
import androidx.core.content.edit
import belvera.ErrorTracker

class InstallPingTask(
    val context: Context,
    val applicationId: String
) : Runnable {

    override fun run() {
        if (ErrorTracker.isTracked(PurchaseEventFilter::class.java)) return
        try {
            val prefs = context.getSharedPreferences("com.facebook.sdk.attributionTracking", Context.MODE_PRIVATE)
            val key = "${applicationId}pingForOnDevice"
            if (prefs.getLong(key, 0) == 0L) {
                if (!ErrorTracker.isTracked(AppEventsLoggerImpl::class.java)) {
                    try {
                        AppEventsLoggerImpl.logEvent(AppEventsLoggerImpl.EventType.MOBILE_APP_INSTALL, applicationId, emptyList())
                    } catch (t: Throwable) {
                        ErrorTracker.reportException(AppEventsLoggerImpl::class.java, t)
                    }
                }
                prefs.edit { putLong(key, System.currentTimeMillis()) }
            }
        } catch (t: Throwable) {
            ErrorTracker.reportException(PurchaseEventFilter::class.java, t)
        }
    }
}
