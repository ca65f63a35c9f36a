/*
 * Handles the generate tap for an AI reel: generation either runs at once or is put behind an ad
 * chosen by remote config. Every call builds a `GenerateTemplateAction` and a fallback
 * `ContextAction`. If `showAdReward` is false, generation runs directly. Otherwise
 * `Remotes.aiGenerationMode` picks the route: 1 uses a rewarded ad, shown now or after waiting; 2
 * uses an interstitial. Any other value, or a missing interstitial unit, runs the fallback. The
 * `MutableState` fields are shared with the UI, so the writes made here and in the downstream
 * actions drive what it shows.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.dispatch.ContextAction
import androidx.media3.exoplayer.ExoPlayer
import com.melbemex.shortvideos.maker.templates.editor.features.ai.create.AiCreateCallback
import app.util.ActivityUtils
import app.remotes.Remotes
import ads.interstitial.InterstitialAdManager
import ads.rewarded.RewardedAdManager
import ads3.AdPlacements
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.ai.create.adShowing
import app.ads.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.remote.templates.MiniTemplate
import editor.models.Template

/**
 * A plain function object, so it can be handed to click handlers as `() -> Unit`.
 */
class GenerateReelAction : () -> Unit {
    val context: Context
    val adLoading: MutableState<Boolean>
    val coinCost: String
    val miniTemplate: MiniTemplate
    val state: MutableState<Boolean>
    val showDialog: MutableState<Boolean>
    val uiStateViewModel: UIStateControlsViewModel
    val selectedTemplate: MutableState<Template?>
    val pelroLioViewModel: PelroLioSelectionViewModel
    val categoryState: MutableState<ExoPlayer?>
    /**
     * Whether an ad must come before generation; it is also passed on to the generate step.
     */
    val showAdReward: MutableState<Boolean>
    constructor(
        context: Context, adLoading: MutableState<Boolean>,
        coinCost: String, miniTemplate: MiniTemplate,
        state: MutableState<Boolean>, showDialog: MutableState<Boolean>,
        uiStateViewModel: UIStateControlsViewModel, selectedTemplate: MutableState<Template?>,
        pelroLioViewModel: PelroLioSelectionViewModel, categoryState: MutableState<ExoPlayer?>,
        showAdReward: MutableState<Boolean>,
    ) : super() {
        this.context = context
        this.adLoading = adLoading
        this.coinCost = coinCost
        this.miniTemplate = miniTemplate
        this.state = state
        this.showDialog = showDialog
        this.uiStateViewModel = uiStateViewModel
        this.selectedTemplate = selectedTemplate
        this.pelroLioViewModel = pelroLioViewModel
        this.categoryState = categoryState
        this.showAdReward = showAdReward
    }
    override fun invoke() {
        // Built up front so that every route, whether direct, after a rewarded ad or after an
        // interstitial, ends in the same generation step.
        val doGenerate = GenerateTemplateAction(
            context, coinCost, miniTemplate, state, showDialog, uiStateViewModel, selectedTemplate, pelroLioViewModel, categoryState, showAdReward
        )
        // The single fallback shared by all ad routes that cannot go ahead.
        val handleFallback = ContextAction(context, 4)
        // When an ad is required, show it first and generate afterwards.
        if (showAdReward.value) {
            val adMode = Remotes.aiGenerationMode
            if (adMode == 1) {
                // A new scope on `DispatcherProvider.dispatcher` is made on every call; only the
                // waiting branch uses it.
                val scope = CoroutineScope(DispatcherProvider.dispatcher)
                // The shared `adShowing` flag decides whether the rewarded ad can be shown at once
                // or must first be waited for.
                val isShowing = adShowing.value
                if (isShowing) {
                    val activity = ActivityUtils.findActivity(context)
                    val onComplete = OnConfirmResultAction(doGenerate, handleFallback)
                    // The context must resolve to an activity, or `!!` throws; the callback gets
                    // the result as a Boolean and picks between generating and the fallback.
                    RewardedAdManager.showRewardedAd("generate_ai", activity!!, onComplete as (Boolean) -> Unit)
                } else {
                    // `adLoading` is set before the waiter starts, and the waiter gets the same
                    // state together with the generate and fallback actions.
                    adLoading.value = true
                    scope.launch(block = AiGenerationWaiter(adLoading, context, handleFallback, doGenerate))
                }
            } else {
                if (adMode == 2) {
                    // Looks up the interstitial unit id through the `AdPlacements` context
                    // extension, with the flag set to true.
                    val adUnit = with(AdPlacements) { context.interstitialUnitId(true) }
                    if (adUnit != null) {
                        val activity = ActivityUtils.findActivity(context)
                        val onDismiss = AiCreateCallback(doGenerate, handleFallback)
                        // The callback runs after the interstitial and gets both actions, so
                        // either generation or the fallback can follow.
                        InterstitialAdManager.showInterstitialAd(activity!!, adUnit, "generate_ai_fallback_inter_ad", onDismiss)
                    } else {
                        // Mode 2 without an interstitial unit id: no ad is shown and the fallback
                        // runs. For example, `showAdReward` true, mode 2 and a null unit lead
                        // here.
                        handleFallback.invoke()
                    }
                } else {
                    // Reached for any mode other than 1 or 2.
                    handleFallback.invoke()
                }
            }
        } else {
            // No ad is required, so the template is generated right away.
            doGenerate.invoke()
        }
    }
}
