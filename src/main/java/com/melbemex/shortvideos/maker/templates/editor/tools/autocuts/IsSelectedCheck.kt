/*
 * Reports whether the shared selected id equals this clip's templateId; wrapped in derivedStateOf,
 * it recomputes when selectedId changes.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts

import androidx.compose.runtime.MutableState
import app.remote.templates.MiniTemplate

internal class IsSelectedCheck(
    private val clip: MiniTemplate,
    private val selectedId: MutableState<String>,
) : () -> Boolean {

    override fun invoke(): Boolean {
        return selectedId.value == clip.templateId
    }
}
