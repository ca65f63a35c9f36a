/*
 * Change handler for the prompt field: text over 1000 characters is rejected with a toast and the
 * previous value is kept; otherwise the text is stored and the submit flag is updated.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.create

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.melbemex.shortvideos.maker.templates.editor.R
import app.util.UiUtils

internal class PromptTextValidator(
    private val context: Context,
    private val promptState: MutableState<TextFieldValue>,
    private val submitEnabledState: MutableState<Boolean>,
) : (TextFieldValue) -> Unit {
    override fun invoke(newValue: TextFieldValue) {
        if (newValue.text.length > 1000) {
            val message = UiUtils.getStringRes(R.string.char_limit_exceed)
            UiUtils.showToast(context, message = message, true)
            return
        }
        promptState.value = newValue
        val text = newValue.text.length
        // Because promptState now holds newValue, text of 20 or more characters is never empty, so
        // this sets false; 5 characters sets true.
        if (text >= 20) {
            submitEnabledState.value = promptState.value.text.isEmpty()
        } else {
            submitEnabledState.value = true
        }
    }
}
