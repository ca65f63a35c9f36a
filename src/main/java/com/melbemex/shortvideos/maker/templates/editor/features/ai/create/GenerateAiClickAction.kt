/*
 * Handles a click on the generate button: logs the click, checks the prompt length, then starts
 * generation by one of two routes or sends the user to buy access. Reaching generation means
 * setting imageGenerating for AI_TEXT_IMAGE, or videoGenerating for every other mode, and the
 * screen's owner reacts to those states. Premium mode 1 with a loaded rewarded ad, or mode 2,
 * skips coins. Otherwise coins are checked and consumed, and a shortage opens the paywall in mode
 * 0 or the coins dialog otherwise.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.create

import ads.rewarded.RewardedAdManager
import analytics.events.EventLogger
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.coins.CoinManager
import app.paywall2.launchPaywall
import config.AppConfig
import app.util.UiUtils
import java.util.Locale

/**
 * Implements Function0<Unit> so it can be passed as a () -> Unit click handler; the field named
 * prompt holds the mode string such as "AI_TEXT_IMAGE", not the prompt text.
 */
class GenerateAiClickAction(
    private val promptState: MutableState<TextFieldValue>,
    private val prompt: String,
    private val context: Context,
    private val imageGenerating: MutableState<Boolean>,
    private val videoGenerating: MutableState<Boolean>,
    private val creditCost: Int,
    private val coinsDialogVisible: MutableState<Boolean>,
    private val loadingVisible: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        // Read on each click, so the latest typed text is checked.
        val promptValue = promptState.value.text

        val analyticsPrompt = prompt.lowercase(Locale.ROOT)
        // Logged before validation, so rejected clicks count too; "AI_TEXT_IMAGE" gives
        // "generate_ai_btn_click_for_ai_text_image".
        EventLogger.logEvent("generate_ai_btn_click_for_$analyticsPrompt")

        // A 19-character prompt is rejected with a toast and no state change; 20 characters pass.
        if (promptValue.length < 20) {
            UiUtils.showToast(context, UiUtils.getStringRes(2131952976), true)
            return
        }
        // Same condition the content uses for its unlocked flag, so the button look and the click
        // outcome agree.
        val shouldShowLoading = AppConfig.premiumMode == 1 && RewardedAdManager.rewardedAd != null
        if (shouldShowLoading || AppConfig.premiumMode == 2) {
            // No coins are spent on this route.
            loadingVisible.value = true

            if (prompt == "AI_TEXT_IMAGE") {
                imageGenerating.value = true
            } else {
                videoGenerating.value = true
            }

            UiUtils.showToast(context, UiUtils.getStringRes(2131952435), true)
        } else {
            // Check before consume, so coins are taken only when the full creditCost is available.
            if (CoinManager.hasRequiredCoins(context, creditCost)) {
                CoinManager.consumeCoins(context, creditCost)
                loadingVisible.value = false
                val coinsPrompt = prompt.lowercase(Locale.ROOT)
                EventLogger.logEvent("generating_ai_by_coins_$coinsPrompt")
                // Start Generation logic
                if (prompt == "AI_TEXT_IMAGE") {
                    imageGenerating.value = true
                } else {
                    videoGenerating.value = true
                }
                UiUtils.showToast(context, UiUtils.getStringRes(2131952435), true)
            } else {

                UiUtils.showToast(context, UiUtils.getStringRes(2131952885), true)

                // Mode 0 opens the paywall; any other mode shows the in-screen coins dialog.
                if (AppConfig.premiumMode == 0) {
                    context.launchPaywall("ai_create", AppConfig.premiumPlacement, null)
                } else {
                    coinsDialogVisible.value = true
                }
            }
        }
    }
}
