package app.captions

import analytics.events.EventLogger
import analytics.events.PurchaseAnalytics
import android.graphics.RectF
import app.talnedor.processors.ScreenDimensionsKt
import app.inapp.models.InAppOptionModel
import app.inapp.models.PaywallProducts
import app.material.TextComposables
import app.measurement.RectConverter
import app.ui3.SubscriptionPurchaseTask
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_zipo.InAppWeeklySingleZipoActivity
import geometry.RectMatcher

// One callback class shared by three call sites; kind picks which body runs.
class DispatchingLambda(val target: Any, val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Each cast below throws ClassCastException if the arguments do not match the kind. Kinds 0
     * and 2 return Unit, and kind 1 returns the matcher result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            // Any kind other than 0 or 1, including negative values, runs invokeImpl2.
            0 -> invokeImpl0(
                target,
                p1 as androidx.compose.runtime.m_2,
                p2 as Int
            )

            1 -> invokeImpl1(
                target,
                p1 as RectF,
                p2 as RectF
            )

            else -> invokeImpl2(
                target,
                p1 as Boolean,
                p2 as Int
            )
        }
    }

    private companion object {
        private fun invokeImpl0(receiver: Any, composer: androidx.compose.runtime.m_2,
                                changed: Int): Unit {
            val track = receiver as CaptionTrack
            // The second argument is false only when the low two bits of changed equal 2. For
            // example, changed = 6 gives 6 and 3 = 2.
            if (composer.A(changed and 1, (changed and 3) != 2)) {
                TextComposables.text(
                    track.type.label, null, 0L, ScreenDimensionsKt.scaledSp(11, composer, 6), null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262126
                )
            } else {
                composer.k()
            }
            return Unit
        }

        private fun invokeImpl1(
            receiver: Any,
            first: RectF,
            second: RectF
        ): Any? {
            val matcher = receiver as RectMatcher
            // Both RectF values are converted before matching, so the matcher only ever sees
            // converted rects.
            return matcher.matches(RectConverter.toRect(first), RectConverter.toRect(second))
        }

        private fun invokeImpl2(receiver: Any, shouldPurchase: Boolean, index: Int): Any? {
            val activity = receiver as InAppWeeklySingleZipoActivity
            // Static value is read but not used.
            InAppWeeklySingleZipoActivity.INITIAL_VALUE
            // The index must lie within PaywallProducts.products. The selection is stored even
            // when no purchase starts.
            activity.selectedSubscription = PaywallProducts.products.get(index) as InAppOptionModel
            if (shouldPurchase) {
                EventLogger.logEvent("premium_ob_continue")
                PurchaseAnalytics.logPurchaseEvent(activity.source,
                    activity.paywallType,
                    "purchase_start",
                    "purchasing")
                // This reads back the field assigned above, so the purchase task gets the option
                // just selected.
                val subscription = activity.selectedSubscription
                Re.h_2.c(androidx.lifecycle.t_2.a(activity), null, null,
                    SubscriptionPurchaseTask(activity, subscription, activity, null), 3)
            }
            return Unit
        }
    }
}
