package com.melbemex.shortvideos.maker.templates.editor.features.ai.create

import android.content.Context
import androidx.compose.runtime.MutableState
import ads.rewarded.RewardedAdManager
import app.util.findActivity
import kotlinx.coroutines.delay

// Waits up to 15 seconds for the rewarded ad, then shows it or runs the fallback
suspend fun aiCreateWaitCoroutine(
    context: Context,
    isShowingDoAd: MutableState<Boolean>,
    onDismissOneAd: () -> Unit,
    doAfterOneAdClosed: () -> Unit
) {

    try {
        // Polls every 500 ms until the ad is loaded, has failed, or 15 s have passed. That is
        // about 30 polls, and the last delay can run the wait to roughly 15.5 s.
        val startTime = System.currentTimeMillis()

        while (
            !RewardAdState.isLoaded.value
            && !RewardAdState.isFailed.value
            && ((System.currentTimeMillis() - startTime) < 15_000L)
        ) {
            delay(500)
        }

    } finally {
        // In finally, so loading is cleared even when the coroutine is cancelled during delay.
        isShowingDoAd.value = false
    }

    if (RewardAdState.isLoaded.value) {

        // Throws if the context does not lead to an Activity.
        val activity = context.findActivity()!!

        RewardedAdManager.showRewardedAd(
            "generate_ai",
            activity
        ) { rewarded ->
            // A watched ad ends as a dismissal; a failed show or an unearned reward as an error.
            if (rewarded) onDismissOneAd() else doAfterOneAdClosed()
        }
    } else {
        // Runs when the ad failed or the wait timed out.
        doAfterOneAdClosed()
    }
}
