package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets

import androidx.compose.runtime.MutableState

/**
 * Coroutine body of a TopActionBar LaunchedEffect: invokes [onConfirm] when [enabledState] is set.
 */
internal fun runCallbackWhenTrue(
        onConfirm: () -> Unit,
        enabledState: MutableState<Boolean>
) {
                // The state is read once per run. Nothing here resets the flag, so a rerun while
                // it is true confirms again.
                if (enabledState.value) {
                        onConfirm()
                }
}
