/*
 * Bundles several zero-argument actions into one Function0, choosing among them by the kind code
 * passed to the constructor together with a target object. invoke casts the target to the type
 * that kind expects, then either forwards it to a static helper or, for kind 3, runs a
 * restore-purchases sequence on the paywall activity. Every kind above 3 falls to the default
 * branch, which reads the current ModelSnapshot held by a ModelHolder.
 */
package app.dispatch;

import analytics.events.PurchaseAnalytics;
import app.purchase.SubscriptionManager;
import app.holder.ModelHolder;
import app.model.ModelSnapshot;
import app.util.UiUtils;

import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_slider_no_trial.InAppWeeklySliderNoTrialActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import yads.am2;
import yads.jl2;
import yads.po0;

public final class ActivityAction2 implements Function0 {

    public final Object target;
    public final int kind;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                return am2.p((am2) obj);
            case 1:
                return jl2.c((jl2) obj);
            case 2:
                return po0.o((po0) obj);
            case 3:
                InAppWeeklySliderNoTrialActivity inAppWeeklySliderNoTrialActivity = (InAppWeeklySliderNoTrialActivity) obj;
                int initialValue = InAppWeeklySliderNoTrialActivity.INITIAL_VALUE;
                // Restore runs in a fixed order: sync subscription status, log a restoring event
                // with the activity's source and paywall type, show a toast, then leave the
                // paywall.
                SubscriptionManager.syncSubscriptionStatus();
                PurchaseAnalytics.logPurchaseEvent(inAppWeeklySliderNoTrialActivity.getSource(), inAppWeeklySliderNoTrialActivity.getPaywallType(), "restore_payments", "restoring");
                UiUtils.showToastById(inAppWeeklySliderNoTrialActivity, 2131953143);
                inAppWeeklySliderNoTrialActivity.routeAfterPaywall();
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 to 3 lands here, so a wrong kind fails as a
                // ClassCastException on the cast.
                return (ModelSnapshot) ((androidx.compose.runtime.y1_2) ((ModelHolder) obj).current).getValue();
        }
    }

    public ActivityAction2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
