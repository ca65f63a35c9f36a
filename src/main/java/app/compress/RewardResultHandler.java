/*
 * Reacts to a RewardResult for the compress activity by its ordinal. Ordinal 0 opens the preview.
 * Ordinal 1 logs that the reward was not granted, discards the result and shows a toast. Ordinal 2
 * sets the ad gate to UNAVAILABLE.
 */
package app.compress;

import analytics.events.EventLogger;

import app.util.UiUtils;

import com.melbemex.shortvideos.maker.templates.editor.R;
import com.melbemex.shortvideos.maker.templates.editor.tools.compress.CompressVideoActivity;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RewardResultHandler implements Function1 {
    public final CompressVideoActivity activity;

    public RewardResultHandler(CompressVideoActivity compressVideoActivity) {
        this.activity = compressVideoActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object result) {
        int ordinal = ((RewardResult) result).ordinal();
        CompressVideoActivity compressVideoActivity = this.activity;
        if (ordinal == 0) {
            compressVideoActivity.openPreview();
        } else if (ordinal == 1) {
            EventLogger.logEvent("compress_video_reward_not_granted");
            compressVideoActivity.getViewModel().discardResult();
            UiUtils.showToastById(compressVideoActivity, R.string.reward_not_received);
        } else {
            // Any other ordinal throws NoWhenBranchMatchedException, so a new RewardResult
            // constant without a branch here fails at runtime.
            if (ordinal != 2) {
                throw new NoWhenBranchMatchedException();
            }
            compressVideoActivity.getViewModel().setGate(AdGate.UNAVAILABLE);
        }
        return Unit.INSTANCE;
    }
}
