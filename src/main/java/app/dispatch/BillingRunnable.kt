/*
 * Dispatches by caseId when run: case 0 passes both values to wo2.f, and every other case starts
 * InAppPurchaseTracker with a billing client version and the context's package name, unless
 * ErrorTracker already marks that tracker as crashing.
 */
package app.dispatch

import android.content.Context
import belvera.ErrorTracker
import iap.InAppPurchaseTracker
import iap.PurchaseUtils
import java.io.Serializable
import yads.kr2
import yads.wo2

class BillingRunnable(
  val caseId: Int,
  val first: Serializable?,
  val second: Any?,
) : Runnable {

  override fun run() {
    when (caseId) {
      0 -> wo2.f(first as HashSet<*>, second as kr2)
      else -> {
        val billingClientVersion = first as PurchaseUtils.BillingClientVersion?
        val context = second as Context?
        // Failures are handed to the crash guard instead of propagating.
        if (!ErrorTracker.isCrashing(InAppPurchaseTracker::class.java)) {
          try {
            // A null version or context throws here and is reported below, not rethrown.
            val version = billingClientVersion!!
            val packageName = context!!.packageName
            InAppPurchaseTracker.INSTANCE.start(version, packageName)
          } catch (e: Throwable) {
            ErrorTracker.report(InAppPurchaseTracker::class.java, e)
          }
        }
      }
    }
  }
}
