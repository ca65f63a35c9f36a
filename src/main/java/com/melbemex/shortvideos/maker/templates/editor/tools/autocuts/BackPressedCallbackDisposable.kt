/*
 * Removes the wrapped back-press callback when the Compose effect that returned this result leaves
 * composition.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts

import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.DisposableEffectResult

internal class BackPressedCallbackDisposable(
    private val callback: OnBackPressedCallback,
) : DisposableEffectResult {

    override fun dispose() {
        callback.remove()
    }
}
