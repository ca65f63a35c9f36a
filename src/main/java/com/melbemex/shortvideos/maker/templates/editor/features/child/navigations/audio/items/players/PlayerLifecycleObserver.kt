/*
 * Ties the shared ExoPlayer to a lifecycle: it plays on resume and pauses on pause. On destroy it
 * releases the player and clears the state.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.child.navigations.audio.items.players

import androidx.compose.runtime.MutableState
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer

internal class PlayerLifecycleObserver(
    private val playerState: MutableState<ExoPlayer?>
) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        playerState.value?.play()
    }

    override fun onPause(owner: LifecycleOwner) {
        playerState.value?.pause()
    }

    /**
     * Because the state is cleared after release, a later onResume or onPause finds null and does
     * nothing.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        playerState.value?.release()
        playerState.value = null
    }
}
