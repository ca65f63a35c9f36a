/*
 * Adapts a billing purchases-query callback to Fi.b, passing along the stored handler and callback
 * with the billing result and purchase list.
 */
package app.tasks;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.inmobi.media.Fi;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PurchasesListenerA implements PurchasesResponseListener {
    public final Function1 callback;
    public final Fi handler;

    /**
     * The constructor takes the callback and then the handler, but onQueryPurchasesResponse passes
     * the handler first and the callback second.
     */
    public PurchasesListenerA(Function1 callback, Fi handler) {
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        Fi.b(this.handler, this.callback, billingResult, list);
    }
}
