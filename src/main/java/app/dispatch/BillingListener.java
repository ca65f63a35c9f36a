/*
 * Holds one int, kind, which picks the static Long check the predicate runs. The billing purchase
 * callback and the error logger each forward to library helpers and never read kind.
 */
package app.dispatch;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

import yads.ck1;
import yads.i41;
import yads.z95;

public final class BillingListener implements z95, PurchasesUpdatedListener {
    public final int kind;

    public BillingListener(int i) {
        this.kind = i;
    }

    public static void logError(String str, String str2, Throwable th) {
        // The message is the prefix followed by the throwable's toString, so a null throwable
        // appends the text null; the second argument is passed first.
        com.mbridge.msdk.foundation.tools.q0_2.b(str2, str + th);
    }

    @Override // yads.z95
    public boolean a(Object obj) {
        int i = this.kind;
        Long l = (Long) obj;
        // Kind 0 takes the first check, and every other value, negative ones included, falls to
        // the default. A non-Long argument throws ClassCastException, and null throws
        // NullPointerException on unboxing.
        switch (i) {
            case 0:
                return ck1.a(l.longValue());
            default:
                return i41.e(l.longValue());
        }
    }

    @Override // com.android.billingclient.api.PurchasesUpdatedListener
    public void onPurchasesUpdated(BillingResult billingResult, List list) {
        com.inmobi.media.Fi.b(billingResult, list);
    }
}
