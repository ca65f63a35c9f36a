/*
 * Closed set of singleton player states, from Idle and Loading through Playing, Paused and Ended
 * to Error, Released and Captions, for exhaustive when checks.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing

sealed class PlayerState {
    object Idle: PlayerState()
    object Loading: PlayerState()
    object Ready: PlayerState()
    object Playing: PlayerState()
    object Paused: PlayerState()
    object Ended: PlayerState()
    object Error: PlayerState()
    object Buffering: PlayerState()
    object Released: PlayerState()
    object Captions: PlayerState()
}
