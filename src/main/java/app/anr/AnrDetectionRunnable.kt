/*
 * Runnable that takes the ActivityManager from the context returned by com.facebook.c_2.a() and
 * passes it to AnrDetector.checkForAnr, unless w5.a_2.b returns true for AnrDetector.
 */
package app.anr

import android.app.ActivityManager

class AnrDetectionRunnable : Runnable {
    override fun run() {
        if (!w5.a_2.b(AnrDetector::class.java)) {
            try {
                val activityManager = com.facebook.c_2.a().getSystemService("activity") as ActivityManager
                AnrDetector.checkForAnr(activityManager)
            } catch (exception: Exception) {
            } catch (throwable: Throwable) {
                // The catch above swallows any Exception without a trace, so only Throwables that
                // are not Exceptions reach this call.
                w5.a_2.a(AnrDetector::class.java, throwable)
            }
        }
    }
}
