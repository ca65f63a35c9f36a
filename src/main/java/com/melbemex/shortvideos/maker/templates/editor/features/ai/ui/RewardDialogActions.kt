package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.paywall2.launchPaywall
import app.remotes.Remotes

/** The reward dialog's "watch ad": the rewarded ad loads and the generation starts with it (GenerateResultAction). */
fun onWatchRewardAd(context: Context, shouldStartGeneration: MutableState<Boolean>, showRewardDialog: MutableState<Boolean>, isWithReward: MutableState<Boolean>) =
    GenerateResultAction(context, shouldStartGeneration, showRewardDialog, isWithReward).invoke()

/** The reward dialog's upgrade: it closes and the AI template's paywall opens. */
fun onRewardDialogPremium(showRewardDialog: MutableState<Boolean>, context: Context) {
    showRewardDialog.value = false
    context.launchPaywall("ai_load_template", Remotes.aiLoadTemplate, null)
}
