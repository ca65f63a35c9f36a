package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui

import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import analytics.events.EditorEvents
import analytics.events.PermissionEvents

/**
 * Receives a single untyped result and acts on it according to `mode`. In mode 0 it stores a new
 * `ExoPlayer`; any other mode treats the result as a permission outcome. A result of the wrong
 * type makes the cast throw `ClassCastException`.
 */
class PlayerStateHandler : (Any) -> Unit {
    val mode: Int
    val toggleState: MutableState<Boolean>
    val valueState: MutableState<Any?>
    constructor(mode: Int, toggleState: MutableState<Boolean>, valueState: MutableState<Any?>) : super() {
        this.mode = mode
        this.toggleState = toggleState
        this.valueState = valueState
    }
    override fun invoke(result: Any) {
        when (mode) {
            0 -> {
                val newPlayer = result as ExoPlayer
                valueState.value = newPlayer
                // Flipping the toggle gives observers a change on every player delivered, even
                // when the player value itself stays the same.
                toggleState.value = !toggleState.value
            }
            else -> {
                val isGranted = result as Boolean
                // The toggle mirrors the permission result, while `valueState` is reset to false.
                toggleState.value = isGranted
                valueState.value = false
                val source = "createReel"
                val result = isGranted
                // Records "createReel" as the trigger before logging the result with the same
                // source.
                EditorEvents.triggerFrom = source
                PermissionEvents.logPermissionResult(source, result)
            }
        }
    }
}
