/*
 * Shows a looping video preview for a URI without playback controls and turns playback failures
 * into a dialog. PlayerErrorListener sets deleteState and dialogVisible, which choose and show the
 * delete or retry dialog; the dialog handler is given retryCount, and any increase above 0
 * re-prepares the player. Playback follows playWhenReady, and a lifecycle observer with its
 * disposable pauses, stops, restarts and finally releases the player.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.preview

import android.net.Uri
import androidx.annotation.OptIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.PlayerView
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.local.db.projects.ProjectsDBViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.preview.UnsupportedModelDialog.showUnsupportedDialog
import models.UnsupportedModel
import org.koin.androidx.compose.koinViewModel

@OptIn(UnstableApi::class)
@Composable
fun VideoPlayerLayout(
    playWhenReady: MutableState<Boolean>?,
    uri: Uri?,
    onBackClicked: () -> Unit
) {
    val context = LocalContext.current
    val viewModel: ProjectsDBViewModel = koinViewModel()
    // Written by PlayerErrorListener on each error; deleteState picks the dialog text below.
    val dialogVisible = remember { mutableStateOf(false) }
    val deleteState = remember { mutableStateOf(false) }
    // Retry count to force re-preparation
    val retryCount = remember { mutableIntStateOf(0) }

    // A missing or unreadable file (deleteState true) gets the file-deleted text with an OK
    // button; any other error gets the unsupported-video text with Cancel.
    val dialogState = if (deleteState.value) {
        UnsupportedModel(
            -1,
            32,
            stringResource(R.string.file_deleted_or_not_accessible),
            "File Deleted",
            uri.toString(),
            stringResource(R.string.field_ok)
        )
    } else {
        UnsupportedModel(
            -1,
            32,
            stringResource(R.string.not_supports_this_type_of_video),
            "Retry",
            uri.toString(),
            stringResource(R.string.brush_dialog_cancel)
        )
    }

    val lifecycleOwner = LocalLifecycleOwner.current

    showUnsupportedDialog(
        dialogState,
        dialogVisible.value,
        remember(viewModel, uri, onBackClicked) {
            // Keyed on viewModel, uri and onBackClicked only; the state objects passed in are
            // remembered, so they stay the same across recompositions.
            PreviewDialogResultHandler(
                dialogVisible,
                viewModel,
                uri,
                onBackClicked,
                retryCount
            )
        }
    )

    // Only create player when uri is non-null
    if (uri != null) {
        // Remembered without keys, so the player, its media source and its first prepare are made
        // once; a later change of uri does not rebuild it.
        val exoPlayer = remember {
            val trackSelector = DefaultTrackSelector(context)
            val renderersFactory = DefaultRenderersFactory(context)
                .setEnableDecoderFallback(true)
            ExoPlayer.Builder(context)
                .setTrackSelector(trackSelector)
                .setRenderersFactory(renderersFactory)
                .build().apply {
                    val dataSourceFactory = DefaultDataSource.Factory(
                        context,
                        DefaultDataSource.Factory(context)
                    )
                    val mediaSource = ProgressiveMediaSource.Factory(
                        dataSourceFactory
                    ).createMediaSource(MediaItem.fromUri(uri))
                    setMediaSource(mediaSource)
                    prepare()
                }
        }

        // Reapplied on every recomposition; REPEAT_MODE_ONE loops the single item.
        exoPlayer.repeatMode = Player.REPEAT_MODE_ONE

        // Apply playWhenReady reactively
        val shouldPlay = playWhenReady?.value ?: false
        // Rebuilt only when shouldPlay or the player changes, e.g. playWhenReady going from false
        // to true yields a new action that SideEffect runs after composition.
        val applyPlayAndResolution = remember(shouldPlay, exoPlayer) {
            PlayerToggleAction(shouldPlay, exoPlayer)
        }

        SideEffect(applyPlayAndResolution)

        // Player error listener
        DisposableEffect(exoPlayer) {
            val listener = PlayerErrorListener(deleteState, dialogVisible)
            exoPlayer.addListener(listener)
            PlayerListenerDisposable(exoPlayer, listener)
        }

        // Re-prepare the player whenever retryCount changes
        LaunchedEffect(retryCount.intValue) {
            // Count 0 is the first launch; the player was already prepared when built, so only
            // retries (1, 2, ...) call prepare again.
            if (retryCount.intValue > 0) {
                exoPlayer.prepare()
                if (playWhenReady?.value == true) exoPlayer.play()
            }
        }


        // Player View
        AndroidView(
            factory = {
                PlayerView(context).apply {
                    // Controls hidden; the view only renders the shared player.
                    useController = false
                    player = exoPlayer
                }
            }
        )

        // Lifecycle observer
        DisposableEffect(Unit) {
            // Keyed on Unit, so the observer is added once per entry into composition and removed,
            // with the player released, when the layout leaves.
            val observer = PlayerLifecycleObserver(playWhenReady, exoPlayer)
            lifecycleOwner.lifecycle.addObserver(observer)
            PlayerLifecycleDisposable(
                lifecycleOwner = lifecycleOwner,
                observer = observer,
                player = exoPlayer
            )
        }
    }
}
