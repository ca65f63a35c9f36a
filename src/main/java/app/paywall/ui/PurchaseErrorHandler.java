/*
 * Takes an Integer result and moves the follow-up work onto the activity's UI thread. It builds a
 * PurchaseSuccessRunnable from the captured customer info, that integer, the callback and the
 * activity, and hands it to runOnUiThread.
 */
package app.paywall.ui;

import com.revenuecat.purchases.CustomerInfo;
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_dark_no_trial.InAppWeeklyDarkNoTrialActivity;

import app.inapp.models.InAppOptionModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PurchaseErrorHandler implements Function1 {
    public final InAppWeeklyDarkNoTrialActivity activity;
    public final CustomerInfo customerInfo;
    public final InAppOptionModel callback;

    public PurchaseErrorHandler(InAppWeeklyDarkNoTrialActivity activity, CustomerInfo customerInfo, InAppOptionModel callback) {
        this.activity = activity;
        this.customerInfo = customerInfo;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p1) {
        // p1 must be a boxed Integer. A null or another type throws before anything is posted.
        int amount = (int) (Integer) p1;
        InAppWeeklyDarkNoTrialActivity act = this.activity;
        CustomerInfo info = this.customerInfo;
        InAppOptionModel callback = this.callback;
        // Android's runOnUiThread runs the runnable at once if the caller is already on the UI
        // thread, and otherwise queues it there.
        act.runOnUiThread(
            new PurchaseSuccessRunnable(info, amount, callback, act)
        );
        return Unit.INSTANCE;
    }
}
