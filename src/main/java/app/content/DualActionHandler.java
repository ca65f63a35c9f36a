/*
 * Packs two unrelated callbacks into one Function1, chosen by mode. Mode 0 turns a slider float
 * into an integer count and reports it with a label. Any other mode passes a coin count from a
 * purchase to a runnable on the activity's UI thread. The three object fields are reinterpreted
 * for each mode, so the constructor arguments must match the casts of the chosen mode.
 */
package app.content;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.State;

import app.inapp.models.InAppOptionModel;

import com.revenuecat.purchases.CustomerInfo;
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_slider_trial.InAppWeeklySliderTrialActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import paywall.PurchaseSuccessRunnable2;

public final class DualActionHandler implements Function1 {
    public final int mode;
    public final Object callback;
    public final Object purchase;
    public final Object listener;

    public DualActionHandler(int mode, Object callback, Object purchase, Object listener) {
        this.mode = mode;
        this.callback = callback;
        this.purchase = purchase;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object o) {
        switch (mode) {
            case 0:
                Function3 callback = (Function3) this.callback;
                MutableIntState counter = (MutableIntState) this.purchase;
                State labelState = (State) this.listener;
                // The float is multiplied by 1000 and truncated toward zero, so 0.2537 becomes
                // 253. The callback receives the stored int, not the raw float, along with the
                // label and true.
                counter.setIntValue((int) (((Float) (Float) o).floatValue() * 1000));
                callback.invoke((String) labelState.getValue(), counter.getIntValue(), Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                InAppWeeklySliderTrialActivity activity = (InAppWeeklySliderTrialActivity) this.callback;
                CustomerInfo customerInfo = (CustomerInfo) this.purchase;
                InAppOptionModel subscription = (InAppOptionModel) this.listener;
                int coins = (Integer) o;
                // runOnUiThread runs the runnable at once if the caller is already on the UI
                // thread and otherwise posts it there. The runnable gets the customer info, coin
                // count, chosen option and activity.
                activity.runOnUiThread(new PurchaseSuccessRunnable2(customerInfo, coins, subscription, activity));
                return Unit.INSTANCE;
        }
    }
}
