/*
 * Hosts a video editing screen for a URI passed as a string extra and ties the view model's player
 * to the activity lifecycle. onCreate loads the video and sets the Compose content. onStop stops a
 * player that is not idle and sets the playing flag; onStart reads that flag, clears it and
 * prepares the player again. onPause pauses playback that is running, and onDestroy clears frames
 * and progress unless the activity is only being recreated.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.screens

import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.media3.common.Player
import app.talnedor.ui2.ProcessingState
import app.talnedor.ui2.VideoEditorScreen
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.viewmodel.VideoEditorViewModel
import app.compose.ComposeHost
import app.crash2.install
import kotlinx.coroutines.flow.update
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.dashboard.compose.TemplateNavigator.finishWithTransition
import app.util.UiUtils

class TalneDorVideoActivity : ComponentActivity() {

    private val viewModel: VideoEditorViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        install(this)
        UiUtils.showToast(this, "VideoEditor: onCreate called", false)

        val uriStr = intent.getStringExtra(EXTRA_VIDEO_URI)
        // With no extra, this toast and the one at the end both show, no content is set, and the
        // activity stays open.
        if (uriStr == null) {
            UiUtils.showToast(this, "ERROR: No video URI", false)
        }

        if (uriStr != null) {
            viewModel.loadVideo(Uri.parse(uriStr))
            ComposeHost.setContent(this) {
                VideoEditorScreen(Uri.parse(uriStr), viewModel) { finish() }
            }
            // Returning here limits the no-video toast below to the missing-URI case.
            return
        }
        UiUtils.showToast(this, getString(R.string.sts_no_video_found), true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frames and processing progress are dropped here unless the screen is only being recreated,
        // so the view model keeps no frame data or progress from this screen.
        viewModel.takeUnless { isChangingConfigurations }?.let { model ->
            model.originalFrames.clear()
            model.compositedFrames.clear()
            model.state.update {
                it.copy(processingState = ProcessingState.IDLE,
                        processingProgress = 0f,
                        error = null)
            }
        }
        finishWithTransition(this)
    }

    override fun onPause() {
        super.onPause()
        viewModel.let {
            // Pausing is skipped when the state says nothing is playing.
            if (it.state.value.isPlaying) {
                it.pausePlayback()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Accessing the view model creates it if it does not exist yet
        viewModel
    }

    override fun onStart() {
        super.onStart()
        viewModel.let {
            it.videoPlayer?.let { player ->
                // The player was stopped in onStop, so it needs to be prepared again
                if (it.playing) {
                    it.playing = false
                    // Prepares only when the model reports playback ready and the stopped player
                    // is idle with no error, so a player that failed is not prepared again.
                    if (it.isPlaybackReady() &&
                        player.playbackState == Player.STATE_IDLE &&
                        player.playerError == null) {
                        player.prepare()
                    }
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        viewModel.let {
            it.videoPlayer?.let { player ->
                if (player.playbackState != Player.STATE_IDLE) {
                    it.cancelAudioAndPause()
                    player.stop()
                    it.playing = true
                }
            }
        }
    }

    private companion object {
        const val EXTRA_VIDEO_URI = "video_uri"
    }
}
