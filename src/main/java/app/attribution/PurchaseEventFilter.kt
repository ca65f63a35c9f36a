/*
 * isEnabled returns true only when c_2.e(c_2.a()) and w_2.r() are both false and the service
 * lookup finds a service. Any throw or tracked state makes it return false.
 */
package app.attribution

import com.facebook.c_2
import com.facebook.internal.w_2
import belvera.ErrorTracker

object PurchaseEventFilter {

    @JvmField
    val purchaseEventNames = setOf("fb_mobile_purchase", "StartTrial", "Subscribe")

    @JvmStatic
    fun isEnabled(): Boolean {
        if (ErrorTracker.isTracked(PurchaseEventFilter::class.java)) return false
        return try {
            var enabled = false
            if (!c_2.e(c_2.a()) && !w_2.r()) {
                // Availability of the service is resolved once and cached
                val serviceAvailable = if (!ErrorTracker.isTracked(AppEventsLoggerImpl::class.java)) {
                    try {
                        // If resolveService throws, the stored value stays null, so the next call
                        // tries the lookup again. A tracked logger gives false without any lookup.
                        if (AppEventsLoggerImpl.isServiceAvailable == null) {
                            val context = c_2.a()
                            AppEventsLoggerImpl.isServiceAvailable = AppEventsLoggerImpl.resolveService(context) != null
                        }
                        AppEventsLoggerImpl.isServiceAvailable ?: false
                    } catch (t: Throwable) {
                        ErrorTracker.reportException(AppEventsLoggerImpl::class.java, t)
                        false
                    }
                } else {
                    false
                }
                if (serviceAvailable) {
                    enabled = true
                }
            }
            enabled
        } catch (t: Throwable) {
            ErrorTracker.reportException(PurchaseEventFilter::class.java, t)
            false
        }
    }
}
