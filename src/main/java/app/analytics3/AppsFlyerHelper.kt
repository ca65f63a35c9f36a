/*
 * Sets up the AppsFlyer SDK and its purchase observer, then reports ad revenue to AppsFlyer after
 * a 300 ms debounce. Each revenue call cancels the pending job held in logJob and launches a new
 * one on a shared background scope. As a result, only the last call in a quick burst reaches
 * logAdRevenue. The adapter class name passed in chooses both the mediation network enum and a
 * network label.
 */
package app.analytics3

import app.dispatch.AmplitudaErrorHandler
import com.appsflyer.AFAdRevenueData
import com.appsflyer.AppsFlyerLib
import com.appsflyer.MediationNetwork
import com.appsflyer.api.PurchaseClient
import com.appsflyer.api.Store
import com.melbemex.shortvideos.maker.templates.editor.startups.AppClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicReference

object AppsFlyerHelper {

    /**
     * This scope lives for the whole process and is never cancelled. Every debounced job is
     * launched here on the default background dispatcher.
     */
    private val scope = CoroutineScope(Dispatchers.Default)
    /**
     * Holds the most recent revenue job so the next call can cancel it. It stays null until the
     * first call.
     */
    private val logJob = AtomicReference<Job?>(null)

    fun init(context: AppClass) {

        // Step 1: Initialize AppsFlyer
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", null, context)
        AppsFlyerLib.getInstance().start(context, "YOUR_APPSFLYER_DEV_KEY", null)
        AppsFlyerLib.getInstance().setDebugLog(false)
        AppsFlyerLib.getInstance().setCollectAndroidID(true)

        // step 2: BIllingCLient AppsFlyer

            try{
                // A failure while building or starting the purchase client is sent to the error
                // handler instead of escaping init, so the SDK start above still stands.
                PurchaseClient.Builder(context, Store.GOOGLE)
                    .logSubscriptions(true)
                    .autoLogInApps(true)
                    .build()
                    .startObservingTransactions()
            }catch (e: Exception){
                AmplitudaErrorHandler.reportError("❌ BillingClient AppsFlyer!, ", e.message, "BillingCheck_LOG")
            }
    }

    /**
     * Example: three calls 100 ms apart cancel the first two jobs during their delay, so only the
     * third is logged, 300 ms after it arrived. The values of cancelled calls are dropped, not
     * added up.
     */
    fun logAdImpressionDebounced(
        adMediationClass: String,
        adUnitId: String,
        adType: String,
        revenue: Double,
        currencyCode: String,
        adCalledFrom: String
    ) {
        // A job still waiting in delay is stopped before it logs. A job already past the delay has
        // no further suspension point, so it finishes.
        logJob.get()?.cancel()

        logJob.set(
            scope.launch {
                delay(300) // debounce

                // Matching is a case-insensitive substring search in this order, so a name
                // containing both ironsource and applovin maps to IRONSOURCE. Any unmatched name
                // becomes CUSTOM_MEDIATION.
                val networkType: MediationNetwork = when {
                    adMediationClass.contains("ironsource", ignoreCase = true) -> {
                        MediationNetwork.IRONSOURCE
                    }

                    adMediationClass.contains("applovin", ignoreCase = true) -> {
                        MediationNetwork.APPLOVIN_MAX
                    }

                    adMediationClass.contains("admob", ignoreCase = true) -> {
                        MediationNetwork.GOOGLE_ADMOB
                    }

                    adMediationClass.contains("unity", ignoreCase = true) -> {
                        MediationNetwork.UNITY
                    }

                    else -> {
                        MediationNetwork.CUSTOM_MEDIATION
                    }
                }

                // There are only two labels here: any name without applovin, including ironsource
                // or unity adapters, is labelled admob.
                val adNetwork = if (adMediationClass.lowercase().contains("applovin")) "applovin" else "admob"

                val adRevenueData = AFAdRevenueData(adNetwork, networkType, currencyCode, revenue)

                // Keeps the text after the last dot, lowercased. For example, com.x.UnityAdapter
                // gives unityadapter.
                val actualNetwork = adMediationClass.substringAfterLast('.', "")
                    .lowercase()

                val additionalParameters = mapOf(
                    "adapter_class" to adMediationClass,
                    "actual_network" to actualNetwork,
                    "ad_unit_id" to adUnitId,
                    "ad_type" to adType,
                    "ad_visibility_screen" to adCalledFrom
                )

                AppsFlyerLib.getInstance().logAdRevenue(adRevenueData, additionalParameters)

            }
        )
    }

}
