/*
 * Turns an int result into work on the UI thread. invoke bundles the value with the stored
 * activity, CustomerInfo and InAppOptionModel into a SuccessWithCoinsRunnable and posts it through
 * the activity. The caller's thread therefore does not matter.
 */
package app.ui.sections;

import com.revenuecat.purchases.CustomerInfo;
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_slider_no_trial.InAppWeeklySliderNoTrialActivity;

import app.inapp.models.InAppOptionModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntResultHandler implements Function1 {
    public final InAppWeeklySliderNoTrialActivity activity;
    public final CustomerInfo customerInfo;
    public final InAppOptionModel subscription;

    public IntResultHandler(InAppWeeklySliderNoTrialActivity inAppWeeklySliderNoTrialActivity, CustomerInfo customerInfo, InAppOptionModel inAppOptionModel) {
        this.activity = inAppWeeklySliderNoTrialActivity;
        this.customerInfo = customerInfo;
        this.subscription = inAppOptionModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast and unboxing throw unless the argument is a non-null Integer.
        int iIntValue = ((Integer) obj).intValue();
        CustomerInfo customerInfo = this.customerInfo;
        InAppOptionModel inAppOptionModel = this.subscription;
        InAppWeeklySliderNoTrialActivity inAppWeeklySliderNoTrialActivity = this.activity;
        // runOnUiThread runs the runnable at once when already on the UI thread and queues it
        // otherwise.
        inAppWeeklySliderNoTrialActivity.runOnUiThread(new SuccessWithCoinsRunnable(customerInfo, iIntValue, inAppOptionModel, inAppWeeklySliderNoTrialActivity));
        return Unit.INSTANCE;
    }
}
