package app.dispatch;

import com.melbemex.shortvideos.maker.templates.editor.R;
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_dark_trial.InAppWeeklyDarkTrialActivity;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

import analytics.events.PurchaseAnalytics;
import app.purchase.SubscriptionManager;
import app.util.UiUtils;

import yads.bx2;

/**
 * Dispatches on kind, and the target must have the type its case casts to.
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
            case 0:
                return bx2.d2((bx2) this.target);
            case 1:
                // True when Re.x0_2.h reports false for the context.
                return Boolean.valueOf(!Re.x0_2.h((CoroutineContext) this.target));
            case 2:
                return ServiceProvider.f((ServicesRegistry) this.target);
            case 3:
                InAppWeeklyDarkTrialActivity inAppWeeklyDarkTrialActivity = (InAppWeeklyDarkTrialActivity) this.target;
                int i = InAppWeeklyDarkTrialActivity.DEFAULT_FLAG;
                // Order matters: status sync, then the analytics event, then the success toast,
                // and only then is the paywall closed.
                SubscriptionManager.syncSubscriptionStatus();
                PurchaseAnalytics.logPurchaseEvent(inAppWeeklyDarkTrialActivity.fromSource, inAppWeeklyDarkTrialActivity.paywallType, "restore_payments", "restoring");
                UiUtils.showToastById(inAppWeeklyDarkTrialActivity, R.string.paywall_restore_success);
                inAppWeeklyDarkTrialActivity.onPaywallClosed();
                return Unit.INSTANCE;
            default:
                // Returns the target itself, unchanged.
                return (q1.l_2) this.target;
        }
    }
}
