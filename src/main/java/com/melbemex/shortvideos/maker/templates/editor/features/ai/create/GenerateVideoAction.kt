/*
 * Handles a picked result file by storing it and then either gating generation behind an ad or
 * paying for it with coins. AiCreateNextAction is the completion step and AiCreateDispatchAction
 * the shared failure step, and both are built up front and reused by every branch. When
 * premiumState is true, the remote ad mode picks a rewarded ad (mode 1), an interstitial (mode 2)
 * or the error. When premiumState is false, coins are charged and the completion step runs at
 * once.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.create

import ads3.AdPlacements
import analytics.events.EventLogger
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.coins.CoinManager
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import ads.interstitial.InterstitialAdManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.media.serial.FileSelectionModel
import app.remotes.Remotes
import ads.rewarded.RewardedAdManager
import util.findActivity

internal class GenerateVideoAction(
    private val resultFileState: MutableState<FileSelectionModel?>,
    private val context: Context,
    private val generatingState: MutableState<Boolean>,
    private val templateName: String,
    private val promptState: MutableState<TextFieldValue>,
    private val resultReadyState: MutableState<Boolean>,
    private val pickerState: MutableState<Boolean>,
    private val uiStateControls: UIStateControlsViewModel,
    private val filesSelection: PelroLioSelectionViewModel,
    private val onDone: () -> Unit,
    private val premiumState: MutableState<Boolean>,
) : (FileSelectionModel) -> Any? {
    /**
     * Returns Unit on the ad and error paths, the launched Job when it waits on a rewarded ad, and
     * whatever completeFlow returns on the coin path.
     */
    override fun invoke(resultFile: FileSelectionModel): Any? {
        // Set first, on every path, including the ones that end in showError.
        resultFileState.value = resultFile
        val completeFlow = AiCreateNextAction(
            promptState = promptState,
            resultReadyState = resultReadyState,
            pickerState = pickerState,
            uiStateControls = uiStateControls,
            filesSelection = filesSelection,
            resultFile = resultFile,
            context = context,
            onDone = onDone,
            premiumState = premiumState,
        )
        val showError = AiCreateDispatchAction(context, 0)
        when {
            premiumState.value -> {
                val mode = Remotes.aiAdMode
                // 1: rewarded ad, 2: fullscreen ad, anything else: error
                if (mode == 1) {
                    // A new Main-dispatcher scope is created on each call in mode 1, but it is
                    // used only when adShowing is false.
                    val scope = CoroutineScope(
                        context = kotlinx.coroutines.Dispatchers.Main
                    )

                    // When adShowing is true, the rewarded ad is shown now and
                    // BooleanChoiceHandler picks completeFlow or showError from the watch result;
                    // generatingState is left untouched.
                    if (adShowing.value) {
                        val activity = context.findActivity()!!
                        RewardedAdManager.showRewardedAd(
                            adType = "generate_ai",
                            activity = activity,
                            onAdWatchedSuccessfully = BooleanChoiceHandler(
                                yesAction = completeFlow,
                                noAction = showError,
                                0,
                            ),
                        )
                        return Unit
                    }
                    // Otherwise the generating flag is raised before the coroutine starts, and
                    // AiCreateWaitCoroutine gets the same completion and error actions.
                    generatingState.value = true
                    return scope.launch {
                        AiCreateWaitCoroutine(
                            generatingState = generatingState,
                            context = context,
                            showError = showError,
                            completeFlow = completeFlow,
                        )
                    }
                } else if (mode == 2) {
                    val fsId = AdPlacements.interstitialUnitId(context,true)
                    // A null interstitial id skips the ad and shows the error directly.
                    if (fsId != null) {
                        val activity = context.findActivity()!!
                        InterstitialAdManager.showInterstitialAd(
                            activity = activity,
                            adUnitId = fsId,
                            tag = "generate_ai_fallback",
                            callback = AiCreateCallback(
                                completeFlow = completeFlow,
                                showError = showError,
                            ),
                        )
                    } else showError()
                } else showError()
                return Unit
            }
            else -> {
                // The coin cost comes from the remote fetchIntervalSeconds value; for example, a
                // value of 5 logs "generated_ai_video_<templateName>_c5" and consumes 5 coins, in
                // that order, before completion runs.
                val credits = Remotes.fetchIntervalSeconds.toInt()
                EventLogger.logEvent("generated_ai_video_${templateName}_c$credits")
                CoinManager.consumeCoins(context, credits)
                return completeFlow()
            }
        }
    }
}
