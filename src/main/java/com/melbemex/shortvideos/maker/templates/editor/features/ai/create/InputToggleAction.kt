package com.melbemex.shortvideos.maker.templates.editor.features.ai.create

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.util.UiUtils

/**
 * Handles taps on the prompt card's clear button, using the expanded, text and premium state
 * holders. The create sheet passes its short-prompt flag (set under 20 characters by
 * PromptTextValidator) as isPremium, so a short prompt clears at once and a longer one asks for a
 * second tap.
 */
class InputToggleAction(
    val context: Context,
    val isExpanded: MutableState<Boolean>,
    val textState: MutableState<TextFieldValue>,
    val isPremium: MutableState<Boolean>
) : Function0<Unit> {

    override fun invoke() {
        val expandedState = this.isExpanded
        val booleanValue = expandedState.value
        val textState = this.textState
        // If expanded, the text is cleared and the field collapses. If collapsed, non-premium
        // users get it expanded plus a toast, and premium users only get the text cleared.
        if (booleanValue) {
            // Replaces the text with a new empty value rather than editing the current one.
            textState.value = TextFieldValue("")
            expandedState.value = false
        } else {
            val premiumState = this.isPremium
            val booleanValue2 = premiumState.value
            val context = this.context
            if (!booleanValue2) {
                expandedState.value = true
                val stringRes = UiUtils.getStringRes(2131953148)
                UiUtils.showToast(context, stringRes, true)
            } else {
                textState.value = TextFieldValue("")
            }
        }
    }
}
