/*
 * Shows the UnsupportedModel card in a dialog only while isVisible is true. The empty
 * onDismissRequest keeps it open on back press or an outside tap.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import models.UnsupportedModel

@Composable
fun showUnsupportedModel(unsupportedModel: UnsupportedModel, isVisible: Boolean, isReplace: (String, Boolean) -> Unit) {
    if (isVisible) {
        Dialog(onDismissRequest = {}) {
            // A new content object is built on each recomposition and invoked at once.
            UnsupportedModelContent(unsupportedModel, isReplace)()
        }
    }
}
