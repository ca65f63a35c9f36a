/*
 * Handles the user accepting the offer of free coins for an ad. It looks up a rewarded unit id,
 * passing whether `Remotes.aiGenerationMode` is 1. With an id, it marks the ad as requested,
 * preloads the ad, sets `state` and shows a toast. Without an id but in mode 2, it does the same
 * without preloading. In every other case it reports that the feature is unavailable. The dialog
 * is closed on every path.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.util.ActivityUtils
import app.util.UiUtils
import ads3.AdPlacements
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.features.ai.create.preloadRewardedAd
import app.remotes.Remotes

class GenerateResultAction : () -> Unit {
    val context: Context
    val state: MutableState<Boolean>
    val showDialog: MutableState<Boolean>
    val adRequested: MutableState<Boolean>
    constructor(context: Context, state: MutableState<Boolean>, showDialog: MutableState<Boolean>, adRequested: MutableState<Boolean>) : super() {
        this.context = context
        this.state = state
        this.showDialog = showDialog
        this.adRequested = adRequested
    }
    override fun invoke() {
        val isTestAd = Remotes.aiGenerationMode == 1
        // The id can be null; that case falls through to the mode-2 check and then to the
        // unavailable toast.
        val adUnitId = with(AdPlacements) { context.rewardedVideoUnitId(isTestAd) }
        if (adUnitId != null) {
            adRequested.value = true
            val activity = ActivityUtils.findActivity(context)
            // The context must resolve to an activity, or `!!` throws.
            preloadRewardedAd(activity!!, adUnitId)
            state.value = true
            UiUtils.showToast(context, UiUtils.getStringRes(R.string.you_ll_get_free_coins), true)
        } else if (Remotes.aiGenerationMode == 2) {
            adRequested.value = true
            state.value = true
            UiUtils.showToast(context, UiUtils.getStringRes(R.string.you_ll_get_free_coins), true)
        } else {
            val msg = R.string.feature_not_available
            UiUtils.showToastById(context, msg)
        }
        // Runs after all three branches, so the dialog closes even when the feature is
        // unavailable.
        showDialog.value = false
    }
}
