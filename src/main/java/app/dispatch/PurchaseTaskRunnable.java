package app.dispatch;

import com.melbemex.shortvideos.maker.templates.editor.R;
import com.melbemex.shortvideos.maker.templates.editor.features.ai.paywalls.coins_pkgs.CoinsPackagesPaywallActivity;

import analytics.events.PurchaseAnalytics;
import app.util.DebugLog;
import app.util.UiUtils;

import kotlin.text.StringsKt;

// import yads.di5; (waits for the ad SDK: not in the build yet)
// import yads.oi5;

/**
 * Runs one of two deferred actions chosen by kind; first and second are cast in each branch, so
 * their types must match the kind given at construction.
 */
public final class PurchaseTaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public PurchaseTaskRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // ((di5) this.first).a((oi5) this.second); (waits for the ad SDK: not in the build yet)
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            // Any kind other than 0 expects first to hold the error message and second the paywall
            // activity.
            default:
                String errorMessage = (String) this.first;
                CoinsPackagesPaywallActivity activity = (CoinsPackagesPaywallActivity) this.second;
                DebugLog.logPlain("purchase error " + errorMessage);
                // The error message carries two parts separated by "++"
                PurchaseAnalytics.logPurchaseFailed(activity.fromSource, activity.paywallType, "error_purchasing", "error_in_fetching_coins", (String) StringsKt.split(errorMessage, new String[]{"++"}, false, 0).get(0), (String) StringsKt.split(errorMessage, new String[]{"++"}, false, 0).get(1));
                // The toast and routing run only after the analytics call returns without
                // throwing.
                UiUtils.showToastById(activity, R.string.unknown_error_try_again_later);
                DebugLog.logKmp("BILLING-> some offer has been subscribed:" + activity.fromSource);
                activity.routeFromSource();
                return;
        }
    }
}
