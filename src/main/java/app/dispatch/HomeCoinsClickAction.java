/*
 * Responds to a coins click: it logs the event, then opens the paywall with a placement that
 * depends on whether the billing capability reports premium.
 */
package app.dispatch;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.prefs.AppPrefsKt;
import app.paywall2.HelpersKt;
import app.remotes.Remotes;
import analytics.events.EventLogger;

// import yads.kl2; (SDK internal, not in the build)

public final class HomeCoinsClickAction implements Function0 {
    public final int caseIndex;
    public final Object target;

    public HomeCoinsClickAction(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                // return kl2.c((kl2) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default: {
                Context context = (Context) target;
                // The event is logged before the premium check, so every click is counted,
                // whichever paywall follows.
                EventLogger.logEvent("home_coins_click");
                // Non-premium users get the free coins placement and premium users get the premium
                // coins placement. Both calls use the same ai_dashboard source and a null last
                // argument.
                if (!AppPrefsKt.getBillingCapability(context).isPremium()) {
                    HelpersKt.launchPaywall(context, "ai_dashboard", Remotes.INSTANCE.getFreeCoinsPlacement(), null);
                } else {
                    HelpersKt.launchPaywall(context, "ai_dashboard", Remotes.INSTANCE.getPremiumCoinsPlacement(), null);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
