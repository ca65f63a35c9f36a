/*
 * A suspend block that ignores its scope and reports false once through onResult, without
 * suspending.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets

import kotlinx.coroutines.CoroutineScope

class OptionsUiClearCoroutine(private val onResult: (Boolean) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onResult(false)
    }
}
