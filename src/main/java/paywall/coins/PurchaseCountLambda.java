/*
 * Receives an Integer and moves the work to the activity's UI thread, running a
 * PurchaseSuccessRunnable built from the captured CustomerInfo, that Integer, the InAppOptionModel
 * and the activity.
 */
package paywall.coins;

import com.revenuecat.purchases.CustomerInfo;
import com.melbemex.shortvideos.maker.templates.editor.features.ai.paywalls.coins_pkgs.CoinsPackagesPaywallActivity;

import app.inapp.models.InAppOptionModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PurchaseCountLambda implements Function1 {
    public final CoinsPackagesPaywallActivity activity;
    public final CustomerInfo info;
    public final InAppOptionModel callback;

    public PurchaseCountLambda(CoinsPackagesPaywallActivity coinsPackagesPaywallActivity, CustomerInfo customerInfo, InAppOptionModel inAppOptionModel) {
        this.activity = coinsPackagesPaywallActivity;
        this.info = customerInfo;
        this.callback = inAppOptionModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A null argument fails here with NullPointerException during unboxing, before anything is
        // scheduled.
        int intValue = ((Integer) obj).intValue();
        CoinsPackagesPaywallActivity coinsPackagesPaywallActivity = this.activity;
        // runOnUiThread runs the task at once when called on the UI thread and posts it there
        // otherwise.
        coinsPackagesPaywallActivity.runOnUiThread(new PurchaseSuccessRunnable(this.info, intValue, this.callback, coinsPackagesPaywallActivity));
        return Unit.INSTANCE;
    }
}
