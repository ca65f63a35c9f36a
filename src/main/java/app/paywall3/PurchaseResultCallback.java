/*
 * Receives an Integer result and posts a DeferredTask to the captured activity's UI thread. The
 * task carries the captured CustomerInfo, that int, the option model and the activity.
 */
package app.paywall3;

import com.revenuecat.purchases.CustomerInfo;
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_dark_trial.InAppWeeklyDarkTrialActivity;

import app.inapp.models.InAppOptionModel;
import app.sync.DeferredTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final /* synthetic */ class PurchaseResultCallback implements Function1 {
    public final /* synthetic */ InAppWeeklyDarkTrialActivity f$0;
    public final /* synthetic */ CustomerInfo f$1;
    public final /* synthetic */ InAppOptionModel f$2;

    public /* synthetic */ PurchaseResultCallback(InAppWeeklyDarkTrialActivity inAppWeeklyDarkTrialActivity, CustomerInfo customerInfo, InAppOptionModel inAppOptionModel) {
        this.f$0 = inAppWeeklyDarkTrialActivity;
        this.f$1 = customerInfo;
        this.f$2 = inAppOptionModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A null argument throws NullPointerException on unboxing, and a non-Integer throws
        // ClassCastException; either way nothing is posted.
        int intValue = ((Integer) obj).intValue();
        CustomerInfo customerInfo = this.f$1;
        InAppOptionModel inAppOptionModel = this.f$2;
        InAppWeeklyDarkTrialActivity inAppWeeklyDarkTrialActivity = this.f$0;
        // DeferredTask takes CustomerInfo, int, option model, activity, an order that differs from
        // the field order, so any reordering must match its constructor.
        inAppWeeklyDarkTrialActivity.runOnUiThread(new DeferredTask(customerInfo, intValue, inAppOptionModel, inAppWeeklyDarkTrialActivity));
        return Unit.INSTANCE;
    }
}
