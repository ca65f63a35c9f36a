/*
 * Serves as a value check chosen by kind, a log-level label helper, and a billing listener that
 * forwards each update's result and purchase list to Fi.a.
 */
package app.dispatch;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.revenuecat.purchases.LogLevel;

import java.util.List;

import yads.ck1;
import yads.z21;
import yads.z95;

public final class PurchaseListenerValidator implements z95, PurchasesUpdatedListener {
    public final int kind;

    public PurchaseListenerValidator(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean a(Object value) {
        // Kind 0 expects a Long and unboxes it, and every other kind expects a String, so a value
        // of the wrong type throws ClassCastException.
        switch (kind) {
            case 0:
                return ck1.d(((Long)value).longValue());
            default:
                return z21.a((String)value);
        }
    }

    /**
     * Appends the constant's enum name: a builder holding "level=" and a constant named INFO
     * yields "level=INFO", and the builder keeps that text.
     */
    public static String appendLogLevel(LogLevel logLevel, StringBuilder stringBuilder) {
        String name = logLevel.name();
        stringBuilder.append(name);

        String result = stringBuilder.toString();
        return result;
    }

    @Override
    public void onPurchasesUpdated(
            BillingResult billingResult,
            List list) {
        com.inmobi.media.Fi.a(billingResult, list);
    }
}
