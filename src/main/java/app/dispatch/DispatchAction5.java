/*
 * Function0 that runs a fixed sequence on an InAppYearlyTrialActivity target. The switch has only
 * a default branch, so kind never changes the outcome.
 */
package app.dispatch;

import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.trials.yearly.InAppYearlyTrialActivity;

import analytics.events.PurchaseAnalytics;

import app.purchase.SubscriptionManager;

import app.util.UiUtils;

import kotlin.jvm.functions.Function0;


public final class DispatchAction5 implements Function0 {
    public final int kind;
    public final Object target;

    public DispatchAction5(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            default: {
                InAppYearlyTrialActivity inAppYearlyTrialActivity = (InAppYearlyTrialActivity) target;
                int i = InAppYearlyTrialActivity.DEFAULT_VALUE;
                // The steps run in this order: sync the subscription status, then log a
                // restore_payments event with the activity's source and paywall type. Next, show a
                // toast by the given resource id, and finally dismiss the activity.
                SubscriptionManager.syncSubscriptionStatus();
                PurchaseAnalytics.logPurchaseEvent(inAppYearlyTrialActivity.source, inAppYearlyTrialActivity.paywallType, "restore_payments", "restoring");
                UiUtils.showToastById(inAppYearlyTrialActivity, 2131953143);
                inAppYearlyTrialActivity.handleDismiss();
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
