/*
 * Sets the shared isExporting flag, which AutoCutPreview's pause effect checks before pausing its
 * player.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel

class ExportVideoAction(private val viewModel: UIStateControlsViewModel) {
    suspend fun export() {
        viewModel.isExporting.value = true
    }
}
