package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets

import kotlinx.coroutines.CoroutineScope

/**
 * Reports a negative result to the callback.
 */
class ResultCallbackCoroutine(
    private val onResult: (Boolean) -> Unit
) {
    suspend fun invokeSuspend(coroutineScope: CoroutineScope) {
        // Always reports false, whatever the scope.
        onResult(false)
    }
}
