/*
 * Moves a purchase success result onto the activity's UI thread. invoke casts the argument to
 * String and passes it to a PurchaseSuccessRunnable, together with the activity, CustomerInfo and
 * option model captured at construction, which it hands to runOnUiThread.
 */
package app.ui3;

import com.revenuecat.purchases.CustomerInfo;
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_zipo.InAppWeeklySingleZipoActivity;

import app.inapp.models.InAppOptionModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PurchaseSuccessCallback implements Function1 {
    public final InAppWeeklySingleZipoActivity callback;
    public final CustomerInfo customerInfo;
    public final InAppOptionModel optionModel;

    public PurchaseSuccessCallback(InAppWeeklySingleZipoActivity callback, CustomerInfo customerInfo, InAppOptionModel callback2) {
        this.callback = callback;
        this.customerInfo = customerInfo;
        this.optionModel = callback2;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        InAppWeeklySingleZipoActivity callback = this.callback;
        CustomerInfo customerInfo = this.customerInfo;
        InAppOptionModel callback2 = this.optionModel;
        // A null argument passes the cast and reaches the runnable as null; runOnUiThread runs the
        // runnable at once on the UI thread and queues it otherwise.
        callback.runOnUiThread(new PurchaseSuccessRunnable(str, callback, customerInfo, callback2));
        return Unit.INSTANCE;
    }
}
