/*
 * Draws a card for an UnsupportedModel and holds a success handler for a weekly purchase.
 * UnsupportedModelContent is built with the model and an onAction callback, then invoked as a
 * composable. Its two tap targets report through onAction: true marks the main button and false
 * the corner button. WeeklyPurchaseSuccessCallback is passed to a purchase flow as a plain
 * function. On success it records analytics state, shows a toast, syncs subscription state and
 * then asks the paywall activity to route onward.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets

import analytics.events.AnalyticsCore
import analytics.events.PurchaseAnalytics
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.models.StoreTransaction
import com.melbemex.shortvideos.maker.templates.editor.features.ai.create.imageFrame
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.weekly.InAppWeeklySubsActivity
import components.ImagePlaceholder
import dimens.scaledDp
import dimens.scaledSp
import app.purchase.SubscriptionManager
import app.prefs.createImagePainter as rememberUrlPainter
import app.inapp.models.InAppOptionModel
import models.UnsupportedModel
import app.compose.lambdas.debouncedClickable as throttledClickable
import app.ui.theme.AppTheme
import app.ui.theme.ButtonTextColor
import app.util.DebugLog
import app.util.UiUtils

class UnsupportedModelContent(val data: UnsupportedModel, val onAction: (String, Boolean) -> Unit) {
    @Composable
    operator fun invoke() {
        // Background comes before size and padding, so the rounded fill covers the whole 200 by
        // 200 box and the 6 padding only insets the children.
        Box(
            modifier = Modifier
                .background(color = AppTheme.getThemeStyle().background, shape = RoundedCornerShape(scaledDp(12)))
                .height(scaledDp(200))
                .width(scaledDp(200))
                .padding(scaledDp(6)),
            contentAlignment = Alignment.Center
        ) {
            // The corner button exists only while showAction is true. Its content is the shared
            // empty composable, so it is a bare tap target at the top-start corner that sends the
            // title with false.
            if (data.showAction) IconButton(
                onClick = { onAction(data.title, false) },
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(scaledDp(4)),
                content = DefaultComposables.lambda
            )
            // The column centres its children vertically, so the spacers, image box, title and
            // button sit as one group in the middle of the padded card.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(scaledDp(8)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(Modifier.height(scaledDp(10)))
                // Box returns Unit, so the let block never yields null. The fallback after the
                // elvis runs only when imageUrl itself is null.
                data.imageUrl?.let { imageUrl ->
                    val painter = rememberUrlPainter(imageUrl, LocalContext.current)
                    Box(
                        Modifier
                            .size(scaledDp(48))
                            .imageFrame()
                            .background(AppTheme.getThemeStyle().imageBackground, RoundedCornerShape(scaledDp(4)))
                    ) {
                        // The placeholder is drawn first, so the cropped Image is layered over it
                        // within the same 48 box.
                        ImagePlaceholder()
                        Image(
                            painter = painter,
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop
                        )
                    }
                } ?: Box(
                    Modifier
                        .size(scaledDp(48))
                        .imageFrame()
                        .background(AppTheme.getThemeStyle().imageBackground, RoundedCornerShape(scaledDp(4)))
                ) {
                    // Shown on its own when the model has no image
                    ImagePlaceholder()
                }
                Spacer(Modifier.height(scaledDp(10)))
                // The title is centred and takes theme text colour; long titles wrap inside the
                // column width.
                Text(
                    text = data.title,
                    color = AppTheme.getThemeStyle().textColor,
                    fontSize = scaledSp(12),
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.height(scaledDp(10)))
                // The whole full-width pill is the click target. throttledClickable is given 200L
                // and sends the description, which is also the button label, with true.
                Box(
                    modifier = Modifier
                        .background(AppTheme.getThemeStyle().primary, RoundedCornerShape(scaledDp(24)))
                        .fillMaxWidth()
                        .throttledClickable(200L) { onAction(data.description, true) }
                        .height(scaledDp(28)),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = data.description,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(horizontal = scaledDp(20), vertical = scaledDp(4)),
                        color = ButtonTextColor,
                        fontSize = scaledSp(12),
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }
}

/**
 * This success handler has the shape of a (StoreTransaction?, CustomerInfo) function. It reads the
 * plan's basePlaneId and the activity's fromSource and paywallType.
 */
class WeeklyPurchaseSuccessCallback(
    private val plan: InAppOptionModel,
    private val activity: InAppWeeklySubsActivity
) : (StoreTransaction?, CustomerInfo) -> Unit {
    override fun invoke(transaction: StoreTransaction?, customerInfo: CustomerInfo) {
        DebugLog.logPlain("Purchase succeeded. Current entitlements: " + customerInfo.entitlements.active)
        // These global analytics fields are set before the purchase event is logged. For a
        // basePlaneId of weekly, the plan string becomes "BasePlane: weekly".
        AnalyticsCore.subscriptionStatus = "paid"
        AnalyticsCore.paymentPlan = "BasePlane: " + plan.basePlaneId
        PurchaseAnalytics.logPurchaseSucceeded(
            activity.fromSource,
            activity.paywallType,
            "activated_subscription",
            "purchased",
            plan.basePlaneId
        )
        // The toast uses the paywall activity as its context, so it must run before the activity
        // routes away.
        UiUtils.showToast(activity, "Purchase successfully, redirecting", true)
        DebugLog.logKmp("BILLING-> some offer has been subscribed:" + activity.fromSource)
        // It is called after the analytics and toast steps and before routing.
        SubscriptionManager.syncSubscriptionStatus()
        // Kept last: the steps above read fromSource and paywallType and show a toast on this
        // activity.
        activity.routeAfterPaywall()
    }
}
