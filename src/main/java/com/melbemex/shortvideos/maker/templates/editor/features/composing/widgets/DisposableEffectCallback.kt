/*
 * When invoked with a scope, it first calls onDisposeCallback(false), then returns an
 * OnDisposeCallback built from the same callback, initialEnabled and stateFlags.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets

class DisposableEffectCallback(val onDisposeCallback: (Boolean) -> Unit,
    val initialEnabled: Boolean,
    val stateFlags: BooleanArray,
): Function1<androidx.compose.runtime.S_2, OnDisposeCallback> {
    override fun invoke(scope: androidx.compose.runtime.S_2): OnDisposeCallback {
        onDisposeCallback(false)
        return OnDisposeCallback(onDisposeCallback, initialEnabled, stateFlags)
    }
}
