/*
 * Shows a dialog built from the model and the isReplace callback while showPrompt is true. Because
 * the return comes before remember, hiding the dialog discards the remembered OptionChipUpdater,
 * so each showing gets a fresh one as its dismiss handler.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.preview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets.UnsupportedModelContent
import models.UnsupportedModel

object UnsupportedModelDialog {
    @JvmStatic
    @Composable
    fun showUnsupportedDialog(
        unsupportedModel: UnsupportedModel,
        showPrompt: Boolean,
        isReplace: (String, Boolean) -> Unit
    ) {
        if (!showPrompt) return
        val promptState = remember { OptionChipUpdater() }
        Dialog(
            onDismissRequest = promptState,
            content = { UnsupportedModelContent(unsupportedModel, isReplace)() }
        )
    }
}
