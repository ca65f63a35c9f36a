package app.dashboard.ui;


import com.melbemex.shortvideos.maker.templates.editor.R;
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.intro.InAppIntroSubsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import analytics.events.PurchaseAnalytics;
import app.purchase.SubscriptionManager;
import app.util.UiUtils;

/**
 * Several call sites share this one Function0. kind picks the branch, and target must have the
 * type that branch casts to, or invoke throws ClassCastException.
 */
public final class MultiTargetAction implements Function0 {
    public final int kind;
    public final Object target;

    public MultiTargetAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        // Any kind outside 0 to 4 falls through to the restore-purchases branch.
        switch (kind) {
            // Kinds 0, 1, 2 and 4 were library and ad SDK internals that the shrinker had merged
            // here, and kind 3 hid an editor flag (isShown) that the editor's view model does not
            // hold; nothing builds them, and they are not kept.
            default:
                InAppIntroSubsActivity inAppIntroSubsActivity = (InAppIntroSubsActivity) target;
                int defaultValue = InAppIntroSubsActivity.DEFAULT_VALUE;
                // Restore is started first. The event is then logged, the toast shown and the
                // paywall dismissed.
                SubscriptionManager.syncSubscriptionStatus();
                PurchaseAnalytics.logPurchaseEvent(inAppIntroSubsActivity.getSource(), inAppIntroSubsActivity.getPaywallType(), "restore_payments", "restoring");
                UiUtils.showToastById(inAppIntroSubsActivity, R.string.msg_payment_restored);
                inAppIntroSubsActivity.handleDismiss();
                return Unit.INSTANCE;
        }
    }
}
