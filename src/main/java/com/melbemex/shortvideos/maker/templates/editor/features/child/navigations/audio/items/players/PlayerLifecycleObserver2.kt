/*
 * Ties an ExoPlayer held in shared state to a lifecycle: it pauses on pause, plays on resume, and
 * releases the player and clears the state on destroy.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.child.navigations.audio.items.players

import androidx.compose.runtime.MutableState
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer

class PlayerLifecycleObserver2(
    val playerState: MutableState<ExoPlayer?>,
) : DefaultLifecycleObserver {

    /**
     * @param owner
     * Pause the player when the owner
     * is pause/resume
     */
    override fun onPause(owner: LifecycleOwner) {
        playerState.value?.pause()
    }

    override fun onResume(owner: LifecycleOwner) {
        playerState.value?.play()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        playerState.value?.release()
        // Clearing the state makes later null-safe calls on the same state skip the released
        // player.
        playerState.value = null

    }
}
