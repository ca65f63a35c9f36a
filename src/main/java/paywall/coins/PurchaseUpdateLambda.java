/*
 * Receives a String and moves the work to the activity's UI thread, running a PurchaseErrorTask
 * built from that String, the activity, the captured CustomerInfo and the InAppOptionModel.
 */
package paywall.coins;

import com.revenuecat.purchases.CustomerInfo;
import com.melbemex.shortvideos.maker.templates.editor.features.ai.paywalls.coins_pkgs.CoinsPackagesPaywallActivity;

import app.inapp.models.InAppOptionModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PurchaseUpdateLambda implements Function1 {
    public final CoinsPackagesPaywallActivity activity;
    public final CustomerInfo info;
    public final InAppOptionModel callback;

    public PurchaseUpdateLambda(CoinsPackagesPaywallActivity coinsPackagesPaywallActivity, CustomerInfo customerInfo, InAppOptionModel inAppOptionModel) {
        this.activity = coinsPackagesPaywallActivity;
        this.info = customerInfo;
        this.callback = inAppOptionModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A non-String argument fails here with ClassCastException. A null passes the cast and is
        // handed on as it is.
        String str = (String) obj;
        CoinsPackagesPaywallActivity coinsPackagesPaywallActivity = this.activity;
        // The argument order differs from PurchaseSuccessRunnable: the String comes first and the
        // activity second.
        coinsPackagesPaywallActivity.runOnUiThread(new PurchaseErrorTask(str, coinsPackagesPaywallActivity, this.info, this.callback));
        return Unit.INSTANCE;
    }
}
