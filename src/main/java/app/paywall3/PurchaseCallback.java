/*
 * Receives a String result and posts a PurchaseErrorRunnable to the activity's UI thread. The
 * runnable is built from that String and the captured activity, CustomerInfo and option model, so
 * its work runs on the main thread whatever thread calls invoke.
 */
package app.paywall3;

import com.revenuecat.purchases.CustomerInfo;
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_dark_trial.InAppWeeklyDarkTrialActivity;

import app.inapp.models.InAppOptionModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final /* synthetic */ class PurchaseCallback implements Function1 {
    public final /* synthetic */ InAppWeeklyDarkTrialActivity f$0;
    public final /* synthetic */ CustomerInfo f$1;
    public final /* synthetic */ InAppOptionModel f$2;

    public /* synthetic */ PurchaseCallback(InAppWeeklyDarkTrialActivity inAppWeeklyDarkTrialActivity, CustomerInfo customerInfo, InAppOptionModel inAppOptionModel) {
        this.f$0 = inAppWeeklyDarkTrialActivity;
        this.f$1 = customerInfo;
        this.f$2 = inAppOptionModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String str = (String) obj;
        InAppWeeklyDarkTrialActivity inAppWeeklyDarkTrialActivity = this.f$0;
        CustomerInfo customerInfo = this.f$1;
        InAppOptionModel inAppOptionModel = this.f$2;
        // runOnUiThread runs the runnable at once when already on the UI thread and queues it
        // otherwise; in the queued case invoke returns Unit without waiting.
        inAppWeeklyDarkTrialActivity.runOnUiThread(new PurchaseErrorRunnable(str, inAppWeeklyDarkTrialActivity, customerInfo, inAppOptionModel));
        return Unit.INSTANCE;
    }
}
