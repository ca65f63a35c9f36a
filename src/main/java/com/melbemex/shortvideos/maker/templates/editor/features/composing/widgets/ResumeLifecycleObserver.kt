/*
 * Watches the editor's lifecycle and keeps isResumed in sync with ON_RESUME and ON_PAUSE. On
 * resume it decides whether an interstitial should be shown. If the billing check and the remote
 * flag allow ads and no other export is visible, a pending ad that has already loaded is handed to
 * ExportHelper.handleAdLoadResult. Otherwise, if showInterstitialOnResume is set or another export
 * is visible, InterstitialOnResumeAction runs after a 200 ms delay. All other lifecycle events are
 * ignored.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import prefs.getBillingCapability
import app.remotes.Remotes
import app.util.UiUtils
import util.logKmp

class ResumeLifecycleObserver(
    private val context: Context,
    private val othersUiStateControls: OthersUIStateControlsViewModel,
    private val waitingForAd: MutableState<Boolean>,
    private val adLoaded: MutableState<Boolean>,
    private val exportFlowState: MutableState<ExportFlowState>,
    private val exportProgress: MutableState<Int>,
    private val uiStateControls: UIStateControlsViewModel,
    private val showInterstitialOnResume: Boolean,
    private val interstitialShown: MutableState<Boolean>,
    private val isResumed: MutableState<Boolean>,
    private val adDismissState: MutableState<Long>,
    private val adRetryState: MutableState<Long>,

) : LifecycleEventObserver {

    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                logKmp("ON_RESUME", "LifecycleEvent")
                isResumed.value = true
                // An available billing capability counts as an ad-free user, which keeps this
                // resume out of the pending-ad path.
                val isAdFreeUser = getBillingCapability(context).isAvailable()
                val interstitialsEnabled = Remotes.interstitialEnabled
                val isOtherExportVisible = othersUiStateControls.isExporting.value
                // --- Pending Ad Logic ---
                if (!isAdFreeUser && interstitialsEnabled && !isOtherExportVisible) {
                    // Both flags must be true: if the user is waiting but the ad has not loaded
                    // yet, nothing happens on this resume.
                    if (waitingForAd.value && adLoaded.value) {
                        logKmp("ON_RESUME: User was waiting for ad and it's now loaded. Showing.", "EXPORT_FLOW_LOG")
                        // Call the helper function directly
                        ExportHelper.handleAdLoadResult(
                            success = true,
                            context = context,
                            adLoaded = adLoaded.value,
                            exportFlowState = exportFlowState,
                            exportProgress = exportProgress,
                            showRewardedAdCaption = uiStateControls.rewardedAdLoaded,
                            dismissDialogHandler = DismissDialogHandler(
                                uiStateControls,
                                waitingForAd
                            ),
                            resetFlagsLambda = ResetFlagsLambda(adLoaded, waitingForAd)
                        )
                    }
                } else if (showInterstitialOnResume || isOtherExportVisible) {
                    // This branch is reached whenever any ad condition above fails. Examples are
                    // an ad-free user with showInterstitialOnResume true, or any user while
                    // another export is visible.
                    val video = uiStateControls.isVideoSaving.value
                    // shown is the negation of interstitialShown, so the log prints true when no
                    // interstitial has been shown yet.
                    val shown = !interstitialShown.value
                    logKmp("showInterstitialAd from onResume ->isVideoSaving=$video -> shownInter $shown")
                    // The 200 ms delay lets the resume work finish before
                    // InterstitialOnResumeAction runs.
                    UiUtils.runDelayed(
                        delayMillis = 200,
                        InterstitialOnResumeAction(
                            interstitialShown = interstitialShown,
                            othersUiStateControls = othersUiStateControls,
                            context = context,
                            uiStateControls = uiStateControls,
                            adRetryState = adRetryState,
                        )
                    )
                }
            }

            Lifecycle.Event.ON_PAUSE -> {
                logKmp("ON_PAUSE", "LifecycleEvent_LOG")
                // Clearing the flag lets code that reads isResumed see that the screen is no
                // longer in the foreground.
                isResumed.value = false
            }

            else -> {}
        }
    }
}
