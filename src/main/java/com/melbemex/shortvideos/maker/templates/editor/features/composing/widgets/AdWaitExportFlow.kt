/*
 * Waits up to six seconds for an ad to load, then either shows the loaded ad through
 * handleAdLoadResult or falls back with showInterstitialFallback. It only reads adLoaded and
 * adFailed, so other code must set them while this suspends.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets

import app.dispatch.DispatchSupplier
import android.content.Context
import androidx.compose.runtime.MutableState
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import kotlinx.coroutines.delay
import app.util.DebugLog

internal suspend fun AdWaitExportFlow(
    adLoaded: MutableState<Boolean>,
    adFailed: MutableState<Boolean>,
    isWaitingForAd: MutableState<Boolean>,
    onDismissDialog: Context,
    statusMessage: MutableState<String>,
    viewModel: UIStateControlsViewModel,
    isLoadingAd: MutableState<Boolean>,
    shouldShowInterstitial: MutableState<Boolean>
) {
    // With a 6000 ms limit and 500 ms sleeps, the loop runs at most about twelve times. Because it
    // sleeps after each check, a flag change can be noticed up to 500 ms late.
    val maxDurationMs = 6000L
    val pollingIntervalMs = 500L
    val waitStartTime = System.currentTimeMillis()

    // Polls until the ad loads, fails, or the wait times out
    while (!adLoaded.value
        && !adFailed.value
        && System.currentTimeMillis() - waitStartTime < maxDurationMs
    ) {
        delay(pollingIntervalMs)
    }

    // This is cleared before branching, so the waiting state ends on load, failure and timeout
    // alike.
    isWaitingForAd.value = false
    // adLoaded is read again after the loop, so both a failure and a timeout go to the fallback.
    if (adLoaded.value) {
        DebugLog.write("EXPORT_FLOW_LOG", "Wait finished: Ad loaded, showing now.")
        handleAdLoadResult(
            isLoadingAd.value,
            onDismissDialog,
            adLoaded.value,
            adFailed,
            statusMessage,
            viewModel.isExporting,
            RewardedAdResultHandler(onDismissDialog, viewModel) as (Boolean) -> Unit,
            DispatchSupplier(1, adLoaded, shouldShowInterstitial) as () -> Unit
        )
    } else {
        DebugLog.write("EXPORT_FLOW_LOG", "Wait finished: Ad failed or timed out. Falling back.")
        showInterstitialFallback(onDismissDialog, viewModel)
    }
}
