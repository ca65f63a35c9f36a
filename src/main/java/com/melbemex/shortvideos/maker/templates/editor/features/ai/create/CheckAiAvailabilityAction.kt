/*
 * Runs when an AI availability check finishes. It marks the check done, turns on the text-to-image
 * or image-to-video option and shows an "available" toast, or else shows an error toast. A
 * rewarded ad unit, chosen by whether the remote generation mode is 1, takes priority and is
 * preloaded before the option is enabled. Remote mode 2 enables the option without any ad. The
 * loading flag is cleared on every path.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.create

import ads3.AdPlacements
import android.content.Context
import androidx.compose.runtime.MutableState
import com.melbemex.shortvideos.maker.templates.editor.R
import app.remotes.Remotes
import app.util.UiUtils
import app.util.findActivity

internal class CheckAiAvailabilityAction(
    private val context: Context,
    private val templateType: String,
    private val imageTextState: MutableState<Boolean>,
    private val imageVideoState: MutableState<Boolean>,
    private val loadingState: MutableState<Boolean>,
    private val doneState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        val isVideoMode = Remotes.aiGenerationMode == 1
        val adUnitId = with(AdPlacements) { context.rewardedVideoUnitId(isVideoMode) }
        when {
            adUnitId != null -> {
                doneState.value = true
                val activity = context.findActivity()!!
                preloadRewardedAd(activity, adUnitId)
                // Any template type other than "AI_TEXT_IMAGE" sets the image-to-video flag.
                if (templateType == "AI_TEXT_IMAGE") {
                    imageTextState.value = true
                } else {
                    imageVideoState.value = true
                }
                UiUtils.showToast(context, message = UiUtils.getStringRes(R.string.ai_available_msg), show = true)
            }
            // Reached only when no rewarded unit id was returned, so this branch enables
            // generation without preloading an ad.
            Remotes.aiGenerationMode == 2 -> {
                doneState.value = true
                if (templateType == "AI_TEXT_IMAGE") {
                    imageTextState.value = true
                } else {
                    imageVideoState.value = true
                }
                UiUtils.showToast(context, message = UiUtils.getStringRes(R.string.ai_available_msg), show = true)
            }
            else -> UiUtils.showToastById(context, R.string.something_went_wrong)
        }
        loadingState.value = false
    }
}
