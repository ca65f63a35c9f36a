/*
 * Takes a String message and moves the follow-up work onto the activity's UI thread. It builds a
 * SyncErrorRunnable from the message, the activity, the captured customer info and the callback,
 * and hands it to runOnUiThread.
 */
package app.paywall.ui;

import com.revenuecat.purchases.CustomerInfo;
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_dark_no_trial.InAppWeeklyDarkNoTrialActivity;

import app.inapp.models.InAppOptionModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PurchaseSuccessHandler2 implements Function1 {
    public final InAppWeeklyDarkNoTrialActivity activity;
    public final CustomerInfo customerInfo;
    public final InAppOptionModel callback;

    public PurchaseSuccessHandler2(InAppWeeklyDarkNoTrialActivity activity, CustomerInfo customerInfo, InAppOptionModel callback) {
        this.activity = activity;
        this.customerInfo = customerInfo;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p1) {
        // p1 must be a String or null. Any other type makes the cast throw.
        String message = (String) p1;
        InAppWeeklyDarkNoTrialActivity act = this.activity;
        // On the UI thread the runnable runs immediately. From any other thread it is queued on
        // the main thread.
        act.runOnUiThread(
            new SyncErrorRunnable(message, act, customerInfo, callback)
        );
        return Unit.INSTANCE;
    }
}
