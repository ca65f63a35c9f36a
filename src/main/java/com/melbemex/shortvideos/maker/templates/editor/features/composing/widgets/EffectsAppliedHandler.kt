/*
 * Callback for the effects sheet that treats only the exact text "Effects Applied" as success.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets

import android.content.Context
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import app.util.UiUtils.showToastById

class EffectsAppliedHandler(
    val viewModel: UIStateControlsViewModel,
    val onClick: () -> Unit,
    val context: Context
) : (List<String>, String) -> Unit {
    override fun invoke(list: List<String>, text: String) {
        // On success the text is stored in effectsStatus before onClick runs, and any other text
        // shows the error toast.
        if (text == "Effects Applied") {
            viewModel.effectsStatus.value = text
            onClick()
        } else {
            showToastById(context, R.string.something_went_wrong_please_try_later)
        }
    }
}
