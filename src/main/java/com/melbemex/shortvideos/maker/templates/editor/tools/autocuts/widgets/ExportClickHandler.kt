/*
 * Handles a tap on the export button. It logs the tap and needs at least one selected template and
 * a live internet connection. Unpaid users with remote ads enabled get a silent rewarded-ad
 * preload, if one is not already requested or loaded, and the export is then marked pending
 * through exportStarted. Paid users, or any user when ads are off, start saving at once through
 * isVideoSaving. All state is MutableState shared with the caller, and some of it is handed on to
 * the preload result handlers.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets

import ads.rewarded.RewardedAdManager
import analytics.logEvent
import android.content.Context
import androidx.compose.runtime.MutableState
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import helpers.getBillingCapability
import app.dispatch.ExportFlowFunction1
import app.remotes.Remotes
import app.util.DebugLog
import utils.findActivity
import utils.showToastById

class ExportClickHandler(
    private val context: Context,
    private val selectedTemplates: MutableState<List<Any>>,
    private val uiStateViewModel: UIStateControlsViewModel,
    private val othersViewModel: OthersUIStateControlsViewModel,
    private val rewardedAdId: String,
    private val isRewardedAdRequested: MutableState<Boolean>,
    private val isRewardedAdLoaded: MutableState<Boolean>,
    private val rewardGranted: MutableState<Boolean>,
    private val adErrorMessage: MutableState<String>,
    private val adUnitId: MutableState<String>,
    private val adLoadedFlag: MutableState<Boolean>,
    private val exportStarted: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {

        logEvent("editor_export_btn_click")

        // An empty selection ends here with a toast, and no ad or export state is touched.
        if (selectedTemplates.value.isEmpty()) {
            showToastById(context, R.string.select_a_template)
            return
        }


        // The ad prompt is hidden on every tap that has a selection, even when the internet check
        // below then fails.
        uiStateViewModel.isAdPromptVisible.value = false

        // Offline taps only show the no_internet toast, and nothing else changes.
        val hasInternet = othersViewModel.isInternetAvailable.value
        if (hasInternet) {

            val isNotPaid = !context.getBillingCapability().isPurchased()
            val isAdEnabled = Remotes.adsEnabled

            DebugLog.write(
                "EXPORT_FLOW_LOG",
                "startExportingVideo: isNotPaid=$isNotPaid, hasInternet=$hasInternet, isAdEnabled=$isAdEnabled, rewardedAdId=$rewardedAdId"
            )

            // Only an unpaid user with Remotes.adsEnabled goes down the rewarded-ad path; everyone
            // else skips to the direct save below.
            if (isNotPaid && isAdEnabled) {

                // Billing and the remote flag are read again here, and canReload decides whether a
                // preload may be started.
                val isNotPaid1 = !context.getBillingCapability().isPurchased()
                val isAdEnabled1 = Remotes.adsEnabled
                val canReload = isNotPaid1 && isAdEnabled1


                if (canReload) {
                    // The request and loaded flags stop a second load while one is in flight or
                    // already loaded; the reward and error values are reset so an earlier
                    // attempt's result does not carry over.
                    if (!isRewardedAdRequested.value && !isRewardedAdLoaded.value) {
                        // Silent pre-load: start loading the rewarded ad in the background
                        isRewardedAdRequested.value = true
                        rewardGranted.value = false
                        adErrorMessage.value = ""
                        DebugLog.write(
                            "EXPORT_FLOW_LOG",
                            "Triggering silent pre-load for rewarded ad"
                        )
                        // context must resolve to an Activity, or the !! throws. Load results go
                        // to PreloadResultHandler, which gets isRewardedAdLoaded and adLoadedFlag,
                        // and to ExportFlowFunction1, which gets rewardGranted, adErrorMessage and
                        // adLoadedFlag.
                        RewardedAdManager.loadAd(
                            rewardedAdId,
                            adUnitId.value,
                            context.findActivity()!!,
                            PreloadResultHandler(isRewardedAdLoaded, adLoadedFlag),
                            ExportFlowFunction1(2, rewardGranted, adErrorMessage, adLoadedFlag)
                        )
                    }

                    // Flag the pending export request
                    exportStarted.value = true

                } else {

                    // On this path the export is only flagged as pending; isVideoSaving is left
                    // untouched.
                    exportStarted.value = true
                }
            } else {
                DebugLog.write(
                    "EXPORT_FLOW_LOG",
                    "Bypassing ads: User is paid or ads disabled. Starting export."
                )

                // Saving starts directly, with no ad state involved.
                uiStateViewModel.isVideoSaving.value = true
            }
        } else showToastById(context, R.string.no_internet)

    }


}
