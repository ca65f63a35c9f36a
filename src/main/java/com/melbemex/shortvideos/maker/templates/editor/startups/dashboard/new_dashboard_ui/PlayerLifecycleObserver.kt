/*
 * Ties an ExoPlayer to a lifecycle. Start prepares a player that is idle but still holds media,
 * resume plays and pause pauses. Stop stops the player, and destroy clears the video surface when
 * command 27 is available and then releases it. A released ExoPlayer cannot be used again, so
 * nothing may drive this player after onDestroy.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.util.DebugLog

class PlayerLifecycleObserver(private val player: ExoPlayer) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        // A stopped player is idle, so this check lets the next start prepare it again; a player
        // with no media items is not prepared.
        if (player.playbackState == Player.STATE_IDLE && player.mediaItemCount > 0) {
            player.prepare()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        DebugLog.write("TopBarVideoPlayer", "Activity resumed - resuming video")
        player.play()
    }

    override fun onPause(owner: LifecycleOwner) {
        DebugLog.write("TopBarVideoPlayer", "Activity paused - pausing video")
        player.pause()
    }

    override fun onStop(owner: LifecycleOwner) {
        player.stop()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        DebugLog.write("TopBarVideoPlayer", "Activity destroyed - releasing player")
        if (player.isCommandAvailable(27)) {
            player.clearVideoSurface()
        }
        player.release()
    }
}
