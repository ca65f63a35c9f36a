/*
 * Loads one progressive media source from the uri into the player, replacing any media it held,
 * then prepares it. It sets playWhenReady so playback starts by itself once the player is ready.
 * This is a plain function with no suspension.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui

import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource

/**
 * Prepare media source coroutine
 */
fun PrepareMediaSourceCoroutine(player: ExoPlayer, uri: Uri, context: Context) {
    val mediaItem = MediaItem.fromUri(uri)
    val mediaSource = ProgressiveMediaSource.Factory(DefaultDataSource.Factory(context))
        .createMediaSource(mediaItem)
    player.setMediaSource(mediaSource)
    player.prepare()
    player.playWhenReady = true
}
