/*
 * Ignores picks while busy. Otherwise it stores the id in selectedId before calling onPicked, so
 * the listener already sees the new selection.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts

import androidx.compose.runtime.MutableState

internal class SelectClipCallback(
    private val busy: MutableState<Boolean>,
    private val selectedId: MutableState<String>,
    private val onPicked: (String) -> Unit,
) : (String) -> Unit {

    override fun invoke(clipId: String) {
        if (!busy.value) {
            selectedId.value = clipId
            onPicked(clipId)
        }
    }
}
