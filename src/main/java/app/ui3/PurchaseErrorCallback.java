/*
 * Moves a purchase error result onto the activity's UI thread. invoke unboxes the Integer argument
 * and passes it to a PurchaseErrorRunnable, together with the CustomerInfo, option model and
 * activity captured at construction, which it hands to runOnUiThread.
 */
package app.ui3;

import com.revenuecat.purchases.CustomerInfo;
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_zipo.InAppWeeklySingleZipoActivity;

import app.inapp.models.InAppOptionModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PurchaseErrorCallback implements Function1 {
    public final InAppWeeklySingleZipoActivity callback;
    public final CustomerInfo customerInfo;
    public final InAppOptionModel optionModel;

    public PurchaseErrorCallback(InAppWeeklySingleZipoActivity callback, CustomerInfo customerInfo, InAppOptionModel callback2) {
        this.callback = callback;
        this.customerInfo = customerInfo;
        this.optionModel = callback2;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = (Integer) obj;
        CustomerInfo customerInfo = this.customerInfo;
        InAppOptionModel callback = this.optionModel;
        InAppWeeklySingleZipoActivity activity = this.callback;
        // runOnUiThread runs the task at once when already on the UI thread and queues it
        // otherwise; a null argument fails at unboxing before this point.
        activity.runOnUiThread(new PurchaseErrorRunnable(customerInfo, intValue, callback, activity));
        return Unit.INSTANCE;
    }
}
