package app.compose.lambdas;

import androidx.compose.runtime.MutableState;

import ads.rewarded.RewardedInterstitialHolder;
import analytics.events.AdEventLogger;
import kotlin.jvm.functions.Function1;
import app.util.DebugLog;

/**
 * Mode 0 sets the held state to true. Other modes treat target as compress's load callback and act
 * only while RewardedInterstitialHolder.loaded is false.
 */
public final class TimeoutRunnable implements Runnable {
    public final int mode;
    public final Object target;

    public TimeoutRunnable(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ((MutableState) this.target).setValue(Boolean.TRUE);
                return;
            default:
                Function1 callback = (Function1) this.target;
                // Give up waiting for the ad and let the caller continue
                if (!RewardedInterstitialHolder.INSTANCE.getLoaded()) {
                    RewardedInterstitialHolder.INSTANCE.setLoading(true);
                    DebugLog.log("Rewarded_AD_LOG", "Handler Cancel.");
                    // removeCallbacksAndMessages(null) clears every pending callback and message
                    // on mainHandler, not only this runnable.
                    RewardedInterstitialHolder.INSTANCE.getMainHandler().removeCallbacksAndMessages(null);
                    AdEventLogger.INSTANCE.logAdEvent("compress_video", "", "ad_handler_timeout", RewardedInterstitialHolder.INSTANCE.getAD_TAG(), null);
                    // The callback receives TRUE only on the not-loaded path. Once the ad has
                    // loaded, this runnable does nothing.
                    callback.invoke(Boolean.TRUE);
                    return;
                }
                return;
        }
    }
}
