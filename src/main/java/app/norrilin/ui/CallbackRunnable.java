package app.norrilin.ui;

// import androidx.media3.effect.SimpleGlFrameProcessor; (waits for media3-effect: not in the build yet)
import androidx.media3.exoplayer.drm.OfflineLicenseHelper;

// import com.google.common.util.concurrent.L_2; (media3's own DRM future, shrunk: not in the build yet)
import com.melbemex.shortvideos.maker.templates.editor.R;
import com.melbemex.shortvideos.maker.templates.editor.features.ai.paywalls.only_coins.NorriLinActivity;

import analytics.events.PurchaseAnalytics;
import app.util.DebugLog;
import app.util.UiUtils;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Runs one of four callbacks chosen by kind, with first and second cast to the types that case
 * expects. A kind that does not match the argument types fails with ClassCastException when run.
 */
public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public CallbackRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Both analytics fields come from splitting this text with "++". The result needs at
                // least two entries, or get(1) throws before the toast and routing run.
                String purchaseError = (String) this.first;
                NorriLinActivity norriLinActivity = (NorriLinActivity) this.second;
                DebugLog.logPlain("purchase error " + purchaseError);
                PurchaseAnalytics.logPurchaseFailed(
                        norriLinActivity.getFromSource(),
                        norriLinActivity.getPaywallType(),
                        "error_purchasing",
                        "error_in_fetching_coins",
                        (String) StringsKt.split(purchaseError, new String[]{"++"}, false, 0).get(0),
                        (String) StringsKt.split(purchaseError, new String[]{"++"}, false, 0).get(1)
                );
                // The toast and routeFromSource touch the activity, so UiThreadPoster posts this
                // case with runOnUiThread.
                UiUtils.showToastById(norriLinActivity, R.string.obg_purchase_failed);
                DebugLog.logKmp("BILLING-> some offer has been subscribed:" + norriLinActivity.getFromSource());
                norriLinActivity.routeFromSource();
                return;
            case 1:
                // SimpleGlFrameProcessor.d((SimpleGlFrameProcessor) this.first, (List) this.second); (waits for media3-effect: not in the build yet)
                throw new UnsupportedOperationException("waits for media3-effect: not in the build");
            case 2:
                // OfflineLicenseHelper.b((OfflineLicenseHelper) this.first, (L_2) this.second); (media3's own DRM license task: not in the build yet)
                throw new UnsupportedOperationException("media3's own DRM license task: not in the build");
            default:
                // Firebase Messaging's own task (com.google.firebase.messaging.x_2, shrunk) completes
                // the TaskCompletionSource in second: not in the build yet
                throw new UnsupportedOperationException("waits for Firebase Messaging: not in the build");
        }
    }
}
