/*
 * Runs a deferred task chosen by its type code. Any code above 1 acts as a rewarded-ad load
 * timeout. If the ad has already loaded, that path does nothing. Otherwise it marks the timeout,
 * cancels pending handler work, logs a timeout event and reports true to the stored callback.
 */
package app.dispatch;

// import androidx.media3.effect.SimpleGlFrameProcessor; (waits for media3-effect: not in the build yet)

import ads.rewarded.RewardedAdManager;

import analytics.events.EventLogger;

import app.util.DebugLog;

import kotlin.jvm.functions.Function1;

public final class DispatchRunnable3 implements Runnable {
    public final int type;
    public final Object target;

    public DispatchRunnable3(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // SimpleGlFrameProcessor processor;
        switch (this.type) {
            case 0:
                // yads.fn.b((yads.fn) this.target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // processor = (SimpleGlFrameProcessor) this.target;
                // SimpleGlFrameProcessor.h(processor);
                throw new UnsupportedOperationException("waits for media3-effect: not in the build");
            default:
                Function1 function1 = (Function1) this.target;
                if (!RewardedAdManager.adLoaded) {
                    RewardedAdManager.adTimedOut = true;
                    DebugLog.write("Rewarded_AD_LOG", "Handler Cancel.");
                    // Passing null removes every pending callback and message on mainHandler, not
                    // only this runnable, so any other rewarded-ad work scheduled there is dropped
                    // too.
                    RewardedAdManager.mainHandler.removeCallbacksAndMessages(null);
                    EventLogger.logEvent("rewarded_video_ad_timeout");
                    function1.invoke(Boolean.TRUE);
                }
                return;
        }
    }
}
