package app.dispatch;

import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_dark_no_trial.InAppWeeklyDarkNoTrialActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import analytics.events.PurchaseAnalytics;
import app.purchase.SubscriptionManager;
import app.util.UiUtils;

public final class ActionTask implements Function0 {
    public final int kind;
    public final Object target;

    public ActionTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // kind 1 has a fixed action (kinds 0 and 2 were ad SDK lambdas, merged in by the shrinker, and stay out); every other value, negatives included, runs the restore
        // flow and needs target to be the paywall activity.
        switch (this.kind) {
            case 1:
                ((MutableState) ((OthersUIStateControlsViewModel) this.target).isSortOpen()).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                InAppWeeklyDarkNoTrialActivity inAppWeeklyDarkNoTrialActivity = (InAppWeeklyDarkNoTrialActivity) this.target;
                // Order: start the subscription sync, log the restore event with the activity's
                // source and paywall type, show the toast with the activity as context, then close
                // the paywall.
                SubscriptionManager.syncSubscriptionStatus();
                PurchaseAnalytics.logPurchaseEvent(inAppWeeklyDarkNoTrialActivity.getFromSource(), inAppWeeklyDarkNoTrialActivity.getPaywallType(), "restore_payments", "restoring");
                UiUtils.showToastById(inAppWeeklyDarkNoTrialActivity, 2131953143);
                inAppWeeklyDarkNoTrialActivity.onPaywallClosed();
                return Unit.INSTANCE;
        }
    }
}
