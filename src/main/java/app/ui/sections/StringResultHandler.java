/*
 * Turns a String result into work on the UI thread. invoke posts a SuccessNoCoinsRunnable, built
 * from the string, the activity, the CustomerInfo and the InAppOptionModel, through the activity.
 */
package app.ui.sections;

import com.revenuecat.purchases.CustomerInfo;
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_slider_no_trial.InAppWeeklySliderNoTrialActivity;

import app.inapp.models.InAppOptionModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StringResultHandler implements Function1 {
    public final InAppWeeklySliderNoTrialActivity activity;
    public final CustomerInfo customerInfo;
    public final InAppOptionModel subscription;

    public StringResultHandler(InAppWeeklySliderNoTrialActivity inAppWeeklySliderNoTrialActivity, CustomerInfo customerInfo, InAppOptionModel inAppOptionModel) {
        this.activity = inAppWeeklySliderNoTrialActivity;
        this.customerInfo = customerInfo;
        this.subscription = inAppOptionModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws for a non-String argument, but null passes through.
        String str = (String) obj;
        InAppWeeklySliderNoTrialActivity inAppWeeklySliderNoTrialActivity = this.activity;
        // The argument order differs from the coins variant: the string comes first, then the
        // activity, then the purchase data.
        inAppWeeklySliderNoTrialActivity.runOnUiThread(new SuccessNoCoinsRunnable(str, inAppWeeklySliderNoTrialActivity, this.customerInfo, this.subscription));
        return Unit.INSTANCE;
    }
}
