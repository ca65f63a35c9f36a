/*
 * Watches the screen lifecycle. ON_PAUSE only clears isResumed. ON_RESUME sets isResumed, and then
 * for an unpaid user with ads on and no purchase dialog it shows the rewarded ad if the user was
 * waiting and the ad is loaded, always returning afterwards. Otherwise, when the screen is busy or
 * the purchase dialog is visible, an InterstitialOnResumeAction is scheduled after 200 ms. All
 * other events are ignored.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import helpers.getBillingCapability
import app.remotes.Remotes
import app.util.DebugLog
import utils.runDelayed

class TemplateLifecycleObserver(
    private val context: Context,
    private val othersViewModel: OthersUIStateControlsViewModel,
    private val isWaitingForAd: MutableState<Boolean>,
    private val isAdLoaded: MutableState<Boolean>,
    private val adFailureState: MutableState<Boolean>,
    private val adRewardState: MutableState<Boolean>,
    private val uiStateViewModel: UIStateControlsViewModel,
    private val isInterstitialShown: MutableState<Boolean>,
    private val isResumed: MutableState<Boolean>,
    private val isAdSlotAvailable: MutableState<Boolean>,
    private val isBusy: MutableState<Boolean>,
    private val onInterstitialDone: MutableState<Boolean>
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {

        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                DebugLog.write("LifecycleEvent", "ON_RESUME")
                // This is set before any ad check, so it stays true even on the early return
                // below.
                isResumed.value = true

                val isNotPaid = !context.getBillingCapability().isPurchased()
                val isAdEnabled = Remotes.adsEnabled
                val isPurchaseDialogVisible = othersViewModel.isPurchaseDialogVisible.value

                // For example, an unpaid user with ads on and no dialog always returns here, so no
                // interstitial is scheduled. A paid user with isBusy true reaches the interstitial
                // check below instead.
                if (isNotPaid && isAdEnabled && !isPurchaseDialogVisible) {
                    // If the user is waiting but the ad is not yet loaded, nothing is shown, and
                    // the branch still returns.
                    if (isWaitingForAd.value) {
                        if (isAdLoaded.value) {
                            DebugLog.write(
                                "EXPORT_FLOW_LOG",
                                "ON_RESUME: User was waiting for ad and it's now loaded. Showing."
                            )
                            // The loaded flag is passed both as a snapshot value and, inside
                            // ResetFlagsAction, as the state together with isAdSlotAvailable.
                            // RewardResultHandler gets the view model and isWaitingForAd.
                            handleNonPremiumAccess(
                                true,
                                context,
                                isAdLoaded.value,
                                adFailureState,
                                adRewardState,
                                uiStateViewModel.isAdPromptVisible,
                                RewardResultHandler(uiStateViewModel, isWaitingForAd),
                                ResetFlagsAction(
                                    isAdLoaded,
                                    isAdSlotAvailable,
                                )
                            )
                        }
                    }
                    return
                }
                // This is reached only when the user has paid, ads are off, or the purchase dialog
                // is visible. The visible dialog alone is enough to schedule the interstitial.
                if (isBusy.value || isPurchaseDialogVisible) {

                    // The logged shownInter value is the negation of isInterstitialShown.
                    DebugLog.logKmp(
                        "showInterstitialAd from onResume " +
                                "->isVideoSaving=${uiStateViewModel.isVideoSaving.value}" +
                                " -> shownInter ${!isInterstitialShown.value}"
                    )
                    // The action runs 200 ms later with the shared interstitial, view-model and
                    // completion states. Nothing in this observer cancels it if the screen pauses
                    // first.
                    runDelayed(
                        200L, InterstitialOnResumeAction(
                            isInterstitialShown,
                            othersViewModel,
                            context,
                            uiStateViewModel,
                            onInterstitialDone,

                            )
                    )
                }
            }

            // Pausing only clears isResumed; ad and export flags keep their values.
            Lifecycle.Event.ON_PAUSE -> {
                isResumed.value = false
                DebugLog.write("LifecycleEvent_LOG", "ON_PAUSE")

            }

            else -> {}
        }
    }


}
