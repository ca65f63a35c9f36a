/*
 * Reads the install referrer on a worker thread and logs it as a campaign when it carries a UTM
 * key.
 */
package app.startup

import android.net.Uri
import analytics.events.CampaignEvents
import app.util.DebugLog
import app.editor.slider.MultiActionFunction
import com.android.installreferrer.api.InstallReferrerClient

internal class InstallReferrerRunnable(
    scope: MultiActionFunction,
    private val client: InstallReferrerClient
)
    : Runnable {
        override fun run() {
            try {
                val referrerUrl = client.installReferrer.installReferrer!!
                val uri = Uri.parse(referrerUrl)
                // A referrer without a listing parameter is logged with "none".
                val listing = uri.getQueryParameter("listing") ?: "none"
                if (referrerUrl.contains("utm_source") || referrerUrl.contains("utm_medium") || referrerUrl.contains("utm_campaign")) {
                    CampaignEvents.logGoogleCampaign(referrerUrl, listing)
                }
            } catch (e: Exception) {
                DebugLog.write("SplashHelpers", "Error: ${e.message}")
            } finally {
                // Runs on every path, including a null referrer thrown by the `!!` above, so the
                // client connection is closed each time.
                client.endConnection()
            }
        }
    }
