/*
 * Carries out one AI template generation: it charges the coins, logs and confirms the result,
 * updates the shared UI state and starts loading the selected template. After 300 ms it hands off
 * to `ShowAdThenOpenEditorAction`. `GenerateReelAction` builds it and runs it either directly or
 * once an ad step is done.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import androidx.compose.runtime.MutableState
import app.coins.CoinManager
import app.util.UiUtils
import analytics.events.EventLogger
import app.remote.templates.MiniTemplate
import editor.models.Template
import java.util.Locale
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel

class GenerateTemplateAction : () -> Unit {
    val context: Context
    val coinCost: String
    val miniTemplate: MiniTemplate
    val state: MutableState<Boolean>
    val showDialog: MutableState<Boolean>
    val uiStateViewModel: UIStateControlsViewModel
    val selectedTemplate: MutableState<Template?>
    val pelroLioViewModel: PelroLioSelectionViewModel
    val categoryState: MutableState<ExoPlayer?>
    val showAdReward: MutableState<Boolean>
    constructor(
        context: Context, coinCost: String, miniTemplate: MiniTemplate, state: MutableState<Boolean>,
        showDialog: MutableState<Boolean>, uiStateViewModel: UIStateControlsViewModel,
        selectedTemplate: MutableState<Template?>, pelroLioViewModel: PelroLioSelectionViewModel,
        categoryState: MutableState<ExoPlayer?>, showAdReward: MutableState<Boolean>,
    ) : super() {
        this.context = context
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
        // `coinCost` must be an integer string: `toInt` throws `NumberFormatException` otherwise,
        // before any coins are charged.
        val coinsDue = coinCost.toInt()
        CoinManager.consumeCoins(context, coinsDue)
        // Lowercases the title and replaces only spaces. For example, a title of "Retro Vibes"
        // with a cost of "5" gives "generated_ai_template_retro_vibes_c5", and a null title gives
        // "generated_ai_template__c5".
        val safeText = (miniTemplate.title ?: "").lowercase(Locale.ROOT).replace(" ", "_")
        EventLogger.logEvent("generated_ai_template_${safeText}_c${coinCost.toInt()}")
        UiUtils.showToast(context, UiUtils.getStringRes(R.string.generated_success), true)
        val navigateToDashboard = false
        state.value = false
        // `navigateToDashboard` is always false, so this closes the dialog.
        showDialog.value = navigateToDashboard
        // Loading is switched on before the template load starts; the load is skipped when no
        // template is selected.
        uiStateViewModel.isLoading.value = true
        val template = selectedTemplate.value
        if (template != null) {
            pelroLioViewModel.loadTemplate(template)
        }
        // `ShowAdThenOpenEditorAction` runs 300 ms later, after the state changes above.
        UiUtils.runDelayed(300L) { ShowAdThenOpenEditorAction(miniTemplate, context, categoryState, showAdReward).invoke() }
    }
}
