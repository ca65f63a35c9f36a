/*
 * When kind is 3, runs a restore-purchases step for the weekly trial paywall activity; every other
 * kind returns the captured target unchanged. The restore step syncs subscription status, logs a
 * restore event with the paywall's source and type, shows a success toast and closes the paywall,
 * in that order.
 */
package app.dispatch;

import com.melbemex.shortvideos.maker.templates.editor.R;
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_dark_trial.InAppWeeklyDarkTrialActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import analytics.events.PurchaseAnalytics;
import app.purchase.SubscriptionManager;
import app.util.UiUtils;


/**
 * Dispatches on kind, and the target must have the type its case casts to. (Kinds 0 to 2 were
 * library lambdas merged in by the shrinker; they stay out.)
 */
public final class RestorePurchasesThunk implements Function0 {
    public final int kind;
    public final Object target;

    public RestorePurchasesThunk(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 3:
                InAppWeeklyDarkTrialActivity inAppWeeklyDarkTrialActivity = (InAppWeeklyDarkTrialActivity) this.target;
                SubscriptionManager.syncSubscriptionStatus();
                PurchaseAnalytics.logPurchaseEvent(inAppWeeklyDarkTrialActivity.getFromSource(), inAppWeeklyDarkTrialActivity.getPaywallType(), "restore_payments", "restoring");
                UiUtils.showToastById(inAppWeeklyDarkTrialActivity, R.string.paywall_restore_success);
                // Closing comes last, so the analytics call and the toast still use the activity
                // before the paywall is dismissed.
                inAppWeeklyDarkTrialActivity.onPaywallClosed();
                return Unit.INSTANCE;
            default:
                // Any kind other than 3, including 0 to 2, returns the target itself, so the thunk
                // then acts as a constant supplier.
                return this.target;
        }
    }
}
