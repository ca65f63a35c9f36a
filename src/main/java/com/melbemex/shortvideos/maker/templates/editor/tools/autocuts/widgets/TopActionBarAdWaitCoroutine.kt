package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets

import android.content.Context
import androidx.compose.runtime.MutableState
import app.editor.ui.ControlsStateCallback
import app.util.DebugLog
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import kotlinx.coroutines.delay

/**
 * Coroutine body of TopActionBar's ad wait: polls every 500 ms, for at most 6 s, until the
 * interstitial ad has loaded or a stop was requested, hides the loader and then either shows
 * the ad or falls back.
 */
internal suspend fun runTopActionBarAdWait(
        adLoadedState: MutableState<Boolean>,
        stopRequested: MutableState<Boolean>,
        exportingState: MutableState<Boolean>,
        context: Context,
        projectTypeState: MutableState<String>,
        uiStateModel: UIStateControlsViewModel,
        readyState: MutableState<Boolean>,
        dismissState: MutableState<Boolean>
) {
        // Wall-clock start of the wait. The 6000 ms bound is checked only between 500 ms delays,
        // so the loop ends after about 6 to 6.5 s if neither flag changes.
        val pollStart = System.currentTimeMillis()
        while (!adLoadedState.value && !stopRequested.value && (System.currentTimeMillis() - pollStart < 6000)) {
                delay(500)
        }

        // The loader is hidden before branching, so it goes away whether the ad is shown or the
        // fallback runs.
        exportingState.value = false      // hide loader

        // A stop request without a loaded ad ends in the fallback branch.
        if (adLoadedState.value) {
                DebugLog.write("EXPORT_FLOW_LOG", "Wait finished: Ad loaded, showing now.")
                // isProcessing receives adLoadedState.value, which is true on this branch.
                handleNonPremiumAccess(
                        isImageExportCompleted = readyState.value,
                        context = context,
                        isProcessing = adLoadedState.value,
                        stopExportVideoAds = stopRequested,
                        projectType = projectTypeState,
                        exportedFilePath = uiStateModel.hasExportedFile,
                        onExportCallback = ControlsStateCallback(1, context, uiStateModel),
                        openCloseAdDialog = DismissCallback(0, dismissState, adLoadedState)
                )
        } else {
                // Timed out, stopped or failed: fall back
                DebugLog.write("EXPORT_FLOW_LOG", "Wait finished: Ad failed or timed out. Falling back.")

                showInterstitialFallback(context, uiStateModel)
        }
}
