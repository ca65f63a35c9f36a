package app.norrilin.ui;

import androidx.media3.effect.SimpleGlFrameProcessor;
import androidx.media3.exoplayer.drm.OfflineLicenseHelper;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.util.concurrent.L_2;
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
                // Both analytics fields come from c0 of this text with "++". The result needs at
                // least two entries, or get(1) throws before the toast and routing run.
                String purchaseError = (String) this.first;
                NorriLinActivity norriLinActivity = (NorriLinActivity) this.second;
                DebugLog.logPlain("purchase error " + purchaseError);
                PurchaseAnalytics.logPurchaseFailed(
                        norriLinActivity.fromSource,
                        norriLinActivity.paywallType,
                        "error_purchasing",
                        "error_in_fetching_coins",
                        (String) StringsKt.c0(purchaseError, new String[]{"++"}, 0, 6).get(0),
                        (String) StringsKt.c0(purchaseError, new String[]{"++"}, 0, 6).get(1)
                );
                // The toast and routeFromSource touch the activity, so UiThreadPoster posts this
                // case with runOnUiThread.
                UiUtils.showToastById(norriLinActivity, R.string.obg_purchase_failed);
                DebugLog.logKmp("BILLING-> some offer has been subscribed:" + norriLinActivity.fromSource);
                norriLinActivity.routeFromSource();
                return;
            case 1:
                SimpleGlFrameProcessor.d((SimpleGlFrameProcessor) this.first, (List) this.second);
                return;
            case 2:
                OfflineLicenseHelper.b((OfflineLicenseHelper) this.first, (L_2) this.second);
                return;
            default:
                com.google.firebase.messaging.x_2 task = (com.google.firebase.messaging.x_2) this.first;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.second;
                // Whatever task.d() returns or throws completes the source, so waiters on its Task
                // get either a result or the exception.
                try {
                    taskCompletionSource.setResult(task.d());
                    return;
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                    return;
                }
        }
    }
}
