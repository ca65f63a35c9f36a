/*
 * Function1 callback that takes a string and posts a PurchaseSuccessRunnable onto the activity's
 * UI thread. The runnable is built from that string and the captured activity, customer info and
 * option.
 */
package paywall;

import com.revenuecat.purchases.CustomerInfo;
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_slider_trial.InAppWeeklySliderTrialActivity;

import app.inapp.models.InAppOptionModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CustomerInfoCallbackLambda implements Function1 {
  public final InAppWeeklySliderTrialActivity activity;
  public final CustomerInfo customerInfo;
  public final InAppOptionModel option;

  public CustomerInfoCallbackLambda(InAppWeeklySliderTrialActivity activity, CustomerInfo customerInfo, InAppOptionModel option) {
    this.activity = activity;
    this.customerInfo = customerInfo;
    this.option = option;
  }

  @Override
  public final Object invoke(Object obj) {
    String errorMessage = (String) obj;
    InAppWeeklySliderTrialActivity activity = this.activity;
    CustomerInfo customerInfo = this.customerInfo;
    InAppOptionModel option = this.option;
    // runOnUiThread runs the runnable at once when already on the UI thread and otherwise queues
    // it, so this callback may be invoked from a background thread.
    activity.runOnUiThread(new PurchaseSuccessRunnable(errorMessage, activity, customerInfo, option));
    return Unit.INSTANCE;
  }
}
