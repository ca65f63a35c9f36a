/*
 * Runs onAction only while busy is false; a null action makes every invocation do nothing.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts

import androidx.compose.runtime.MutableState

internal class GuardedAction(
    private val busy: MutableState<Boolean>,
    private val onAction: (() -> Unit)?,
) : () -> Unit {

    override fun invoke() {
        if (!busy.value) onAction?.invoke()
    }
}
