/*
 * Blocks the caller for at most three seconds while the install-referrer connection is set up,
 * unless is_referrer_updated is already true in the com.facebook.sdk.appEventPreferences file. Any
 * exception from building or connecting the client is reported instead of thrown.
 */
package app.startup

import android.content.Context
import app.dispatch.AmplitudaErrorHandler
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

fun primeReferrer(context: Context) {
    val prefs = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
    // Already handled on previous launches.
    if (prefs.getBoolean("is_referrer_updated", false)) return

    // Holds a single count, released on disconnect or handed to ReferrerRunnable together with the
    // setup result.
    val latch = CountDownLatch(1)
    try {
        val client = InstallReferrerClient.newBuilder(context).build()
        client.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                Thread(ReferrerRunnable(responseCode, client, prefs, latch), "fb-referrer-prime")
                    .start()
            }
            override fun onInstallReferrerServiceDisconnected() {
                latch.countDown()
            }
        })
        // Returns after three seconds even if the latch was never released, and the boolean result
        // is not checked.
        latch.await(3, TimeUnit.SECONDS)
    } catch (exc: Exception) {
        AmplitudaErrorHandler.reportError("Referrer prime unavailable: ", exc.message, "Initialize_FB_LOG")
    }
}
