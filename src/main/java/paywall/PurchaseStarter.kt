/*
 * Acts as the callback for a StoreProduct lookup and starts the RevenueCat purchase for the chosen
 * plan. It picks a SubscriptionOption of the product, builds PurchaseParams bound to the activity,
 * and calls purchaseWith with DismissCallback on the error path and PurchaseSuccessHandler on
 * success. The subscription, context, activity and isFreeSelected flag pass unchanged to the
 * success handler, which uses the flag to decide the coin grant.
 */
package paywall

import android.content.Context
import app.billing.DismissCallback
import app.inapp.models.InAppOptionModel
import app.util.DebugLog
import app.util.UiUtils
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.SubscriptionOption
import com.revenuecat.purchases.purchaseWith
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_slider_trial.InAppWeeklySliderTrialActivity

class PurchaseStarter(
    private val subscription: InAppOptionModel,
    private val context: Context,
    private val activity: InAppWeeklySliderTrialActivity,
    private val isFreeSelected: Boolean
) : (StoreProduct?) -> Unit {
    override fun invoke(product: StoreProduct?) {
        if (product != null) {

            // With the free trial on, the product's default offer is preferred and the base plan
            // is the fallback; with it off, only the base plan is used.
            val selectedSubscriptionOption: SubscriptionOption? = if (isFreeSelected) {

                product.subscriptionOptions?.defaultOffer
                    ?: product.subscriptionOptions?.basePlan
            } else {
                product.subscriptionOptions?.basePlan
            }


            // When no option is found, no purchase starts and the user only sees a toast.
            if (selectedSubscriptionOption == null) {
                UiUtils.showToastById(activity, R.string.offers_are_not_exit)
                return

            }
            DebugLog.logPlain("REV---Preparing PurchaseParams for ${selectedSubscriptionOption.id}")

            // 2️⃣ Build Purchase Params for the selected SubscriptionOption
            val purchaseParams =
                PurchaseParams.Builder(
                    activity,
                    selectedSubscriptionOption //<--- Pass the chosen SubscriptionOption here
                )
                    .build()

            // 3️⃣ Launch Purchase Flow
            DebugLog.logPlain("REV---Calling Purchases.sharedInstance.purchaseWith")

            Purchases.sharedInstance.purchaseWith(
                purchaseParams,
                DismissCallback(activity, 1),
                PurchaseSuccessHandler(
                    subscription,
                    context,
                    activity,
                    isFreeSelected
                )
            )
        } else {
            // A null product ends here with a log line and no message to the user.
            DebugLog.logPlain("❌ Could not find StoreProduct for identifier!")
        }
    }
}
