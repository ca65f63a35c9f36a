/*
 * Groups three hooks that share no state. startHandlerThread builds and starts a named
 * HandlerThread, so its looper is ready before a Handler is attached. The predicate unboxes a Long
 * for e61.a. b(true) starts purchase tracking, choosing between the fallback tracker and
 * PurchaseTracker by FeatureCheck, and b(false) does nothing.
 */
package app.dispatch;

import android.os.HandlerThread;

import checks.FeatureCheck;

import belvera.ErrorTracker;

import purchase.FallbackPurchaseTracker;
import purchase.PurchaseTracker;

import yads.e61;
import yads.z95;

public final class SubscriptionSyncListener implements z95, com.facebook.internal.e_2.a_2 {
    public static HandlerThread startHandlerThread(String str) {
        HandlerThread handlerThread = new HandlerThread(str);
        handlerThread.start();
        return handlerThread;
    }

    @Override // yads.z95
    public final boolean a(Object obj) {
        return e61.a(((Long) obj).longValue());
    }

    @Override // com.facebook.internal.e_2.a_2
    public final void b(boolean z) {
        if (z) {
            PurchaseTracker tracker = PurchaseTracker.INSTANCE;
            // Skips all work when ErrorTracker.isTracked reports PurchaseTracker. Any throw in the
            // block below is reported to ErrorTracker instead of escaping the callback.
            if (ErrorTracker.isTracked(PurchaseTracker.class)) {
                return;
            }
            try {
                if (!FeatureCheck.isEnabled()) {
                    FallbackPurchaseTracker.start();
                } else {
                    PurchaseTracker.enabled.set(true);
                    PurchaseTracker.startTracking();
                }
            } catch (Throwable th) {
                ErrorTracker.reportException(PurchaseTracker.class, th);
            }
        }
    }
}
