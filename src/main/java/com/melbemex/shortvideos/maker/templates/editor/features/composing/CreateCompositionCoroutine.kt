/*
 * Puts a built composition into the editor preview inside a coroutine, either by swapping it into
 * the live player or by rebuilding the player. run() first takes and clears any pending seek, then
 * leaves early if the activity is releasing, has given up, or has no composition. The reuse path
 * keeps the GL surface. If reuse fails or is not possible, the old player is released with a
 * bounded wait and a new CompositionPlayer is built. Mutable Ref holders and activity callbacks
 * are shared with a PlayerEventListener. Finally the saved seek is reapplied and the media-item
 * snapshot is stored on the activity.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing

import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.media3.common.AudioAttributes
import androidx.media3.common.Player
import androidx.media3.exoplayer.image.BitmapFactoryImageDecoder
import androidx.media3.transformer.Composition
import androidx.media3.transformer.CompositionPlayer
import androidx.media3.transformer.disableVideoPrewarming
import androidx.media3.ui.PlayerView
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import kotlin.jvm.internal.Ref
import media.EditorMediaItem
import app.export.text.MediaUtils
import playback.OptionChipUpdater
import app.export.text.PlayerEventListener
import app.util.AppLog
import app.util.DebugLog
import app.util.UiUtils

/**
 * Puts a new composition into the editor preview: swaps it into the live player when
 * that player may be reused, otherwise releases the old player and builds a new one.
 *
 * @param activity the editor hosting the preview.
 * @param sourceComposition the built composition, or null when building it failed.
 * @param existingPlayer the player the composition may be swapped into.
 * @param items the sources the composition was built from.
 * @param reuseAllowed whether the surface may be reused.
 */
class CreateCompositionCoroutine(
    private val activity: VideoEditingActivity,
    private val sourceComposition: Composition?,
    private val existingPlayer: CompositionPlayer?,
    private val items: List<EditorMediaItem>,
    private val reuseAllowed: Boolean,
) {
    suspend fun run() {
        // A negative pending seek becomes 0; for example, -300 gives 0. The value is cleared right
        // away, so it is consumed even when run() returns early below.
        val savedPosition =
            activity.uiStateControlsViewModel.pendingSeekMs?.coerceAtLeast(0) // A pending seek is carried over to the new player.
        activity.uiStateControlsViewModel.pendingSeekMs = null

        // Clears the loading flag on this exit so the UI does not stay in the loading state.
        if (activity.isReleasing || activity.gaveUp) {
            DebugLog.logKmp("Skipping player creation - releasing in progress")
            activity.uiStateControlsViewModel.isPlayerLoading.value = false
            return
        }
        val composition = sourceComposition
        // No player is touched here; the user only gets the loading state cleared and an error
        // toast.
        if (composition == null) {
            activity.uiStateControlsViewModel.isPlayerLoading.value = false
            DebugLog.logKmp("Failed to create composition")
            UiUtils.showToastById(activity, R.string.error_creating_composition)
            return
        }
        val playerSnapshot = items
        val surfaceReuse = reuseAllowed
        // Reuse: swap the composition into the live player, but only if it is still the
        // activity's player and has no error; otherwise fall through to the rebuild.
        val reusePlayer = existingPlayer?.takeIf {
            it === activity.compositionPlayer && it.playerError == null
        }
        if (reusePlayer != null) {
            val reuseStartMs = SystemClock.uptimeMillis()
            try {
                // With no pending seek the composition starts at 0. The seekRequests update keeps
                // the UI position in step with the player.
                reusePlayer.setComposition(composition, savedPosition ?: 0L)
                if (savedPosition != null) activity.uiStateControlsViewModel.seekRequests.value = savedPosition
                // Only an idle player needs prepare; a player that is ready or buffering keeps its
                // state.
                if (reusePlayer.playbackState == Player.STATE_IDLE) reusePlayer.prepare()
                activity.lastMediaItems = playerSnapshot
                // Set to true after a successful swap; the rebuild path sets it to false.
                activity.reuseAllowed = true
                AppLog.recordLog(
                    "V603_EDITOR",
                    "REUSE: setComposition in ${SystemClock.uptimeMillis() - reuseStartMs}ms (no GL teardown), sequences=${composition.sequences.size}, state=${reusePlayer.playbackState}",
                    report = true
                )
                activity.resumePlayer()
                if (reusePlayer.playbackState == Player.STATE_READY) activity.uiStateControlsViewModel.isPlayerLoading.value = false // Already ready: end the loading state here.
                return
            } catch (e: Exception) {
                // From now on only fresh players are built.
                activity.freshPlayersOnly = true
                AppLog.recordLog(
                    "V603_EDITOR",
                    "REUSE failed (${e.javaClass.simpleName}: ${e.message}) → release + rebuild, fresh players from now on",
                    report = true
                )
            }
        } else if (existingPlayer != null) {
            AppLog.recordLog(
                "V603_EDITOR",
                "REUSE skipped: player changed or errored meanwhile → rebuild",
                report = true
            )
        }
        // Rebuild: release the old player first.
        if (activity.compositionPlayer != null) {
            // The wait only happens when releasePlayer returns true.
            if (activity.releasePlayer()) {
                // Wait for the release to finish, but not forever.
                var waitTime = 0
                val maxWait = 50 // 5 seconds max wait
                // Polls every 100 ms while releasing, up to 50 times, then always waits
                // decoderTimeoutMs more. For example, a release that ends after 3 polls waits
                // about 300 ms plus decoderTimeoutMs.
                while (activity.isReleasing && waitTime < maxWait) {
                    kotlinx.coroutines.delay(100)
                    waitTime++
                }
                kotlinx.coroutines.delay(MediaUtils.decoderTimeoutMs)
            }
        }
        // Checked again because gaveUp can change during the suspending waits above.
        if (activity.gaveUp) {
            activity.uiStateControlsViewModel.isPlayerLoading.value = false
            return
        }
        // The steps below work on the view and build the player.
        VideoEditingActivity.assertMainThread()
        activity.reuseAllowed = false
        // Only true when surface reuse was allowed and the snapshot passes hasThreeSilentClips.
        // The value is captured for the stall callback.
        val includeVideo = surfaceReuse && MediaUtils.hasThreeSilentClips(playerSnapshot)
        run {
            val playerViewInternal: PlayerView? = activity.playerView
            val uiState: UIStateControlsViewModel = activity.uiStateControlsViewModel
            val pelroLio: PelroLioSelectionViewModel = activity.pelroLioViewModel
            // Activity methods are wrapped as lambdas so the listener calls back into the activity
            // without a direct dependency on these methods.
            val pauseCallback = { activity.pausePlayer() }
            val resumeCallback = { activity.resumePlayer() }
            val onPlaybackStarted = { activity.onPlaybackStarted() }
            val shouldAttemptTransientRecovery = { activity.shouldAttemptTransientRecovery() }
            val onUnsupportedDeviceStall = { activity.onUnsupportedDeviceStall(includeVideo) }
            // Flags shared between the player listener and the error dialog.
            val errorShown = Ref.BooleanRef()
            val startNotified = Ref.BooleanRef()

            val exportProfile = pelroLio.exportSettings.profile

            DebugLog.write(
                "PREVIEW_LOG",
                "CreatedComposition:$composition"
            )

            if (playerViewInternal != null && playerViewInternal.player != null) {
                AppLog.recordLog(
                    "V603_EDITOR",
                    "WARNING: a player was still attached → released right before building a new one",
                    report = true
                )
            }
            // Any player still on the view is released and detached before the new one is
            // attached. The warning above is only logged.
            playerViewInternal?.player?.release()
            playerViewInternal?.setPlayer(null)

            var result: CompositionPlayer? = null

            try {
                // The true flag lets the player handle audio focus. Decoded images are capped at
                // an output size of 2048.
                val base = CompositionPlayer.Builder(activity)
                    .setAudioAttributes(AudioAttributes.DEFAULT, true)
                    .setImageDecoderFactory(BitmapFactoryImageDecoder.Factory(activity).setMaxOutputSize(2048))
                val exoBuilder = base.disableVideoPrewarming()
                result = exoBuilder.build() // may be half-built when a later step fails; the catch releases it
                AppLog.recordLog(
                    "V603_EDITOR",
                    "CREATE: new CompositionPlayer, sequences=${composition.sequences.size}, sdk=${Build.VERSION.SDK_INT}, device=${Build.MANUFACTURER} ${Build.MODEL}, hw=${Build.HARDWARE}",
                    report = true
                )
                playerViewInternal?.setPlayer(result)
                playerViewInternal?.useController = false
                playerViewInternal?.setShutterBackgroundColor(Color.TRANSPARENT)
                playerViewInternal?.setKeepContentOnPlayerReset(true)
                playerViewInternal?.resizeMode = 3
                playerViewInternal?.setEnableComposeSurfaceSyncWorkaround(true)

                val mainHandler = Handler(Looper.getMainLooper())

                // These holders are mutable state shared with PlayerEventListener. The listener
                // reads and updates them across callbacks for the lifetime of this player.
                val readySeen = Ref.BooleanRef()
                val bufferingSeen = Ref.BooleanRef()
                val recoveryAttempted = Ref.BooleanRef()
                val lastProgressPosition = Ref.LongRef()
                val primaryErrorCount = Ref.IntRef()
                val lastWatchdogProgressPosition = Ref.LongRef()
                // Starts at -1 instead of the Ref default of 0.
                lastWatchdogProgressPosition.element = -1L
                val watchdogStallCount = Ref.IntRef()
                val stallReported = Ref.BooleanRef()
                val surfaceRecreated = Ref.BooleanRef()

                result.addListener(
                    PlayerEventListener(
                        mainHandler,
                        surfaceRecreated,
                        readySeen,
                        uiState,
                        pauseCallback,
                        result,
                        shouldAttemptTransientRecovery,
                        resumeCallback,
                        pelroLio,
                        playerViewInternal,
                        errorShown,
                        recoveryAttempted,
                        bufferingSeen,
                        lastProgressPosition,
                        startNotified,
                        activity,
                        primaryErrorCount,
                        onUnsupportedDeviceStall,
                        onPlaybackStarted,
                        lastWatchdogProgressPosition,
                        watchdogStallCount,
                        stallReported
                    )
                )

                // The player loops, is prepared muted and paused, and is marked loading. This code
                // never starts playback; the log at the end says it waits for a start gate.
                result.repeatMode = Player.REPEAT_MODE_ALL

                result.setComposition(composition)
                result.prepare()
                result.volume = 0f


                result.playWhenReady = false
                uiState.isPlayerLoading.value = true

                DebugLog.write(
                        "Composition_LOG",
                        "Player ready: duration=${result.duration}ms (${result.duration / 1000}s), state=${result.playbackState}, " +
                                "sequences=${composition.sequences.size}"
                    )
            } catch (e: Exception) {
                // On any failure while building, the preview is paused and an error dialog is
                // shown through the shared errorShown flag. Loading is cleared and any half-built
                // player is detached and released.
                DebugLog.write("Composition_LOG", "Preview creation error: ${e.message}")

                pauseCallback()
                OptionChipUpdater.showError(
                    errorShown,
                    pelroLio,
                    uiState,
                    UiUtils.getStringRes(R.string.preview_failed),
                    "Close", UiUtils.getStringRes(R.string.cancel_message_text)
                )

                uiState.isPlayerLoading.value = false

                if (result != null) {
                    try {
                        playerViewInternal?.setPlayer(null)
                        result.release()
                    } catch (ex: Exception) {
                        DebugLog.write("Composition_LOG", "Release of half-built player failed: ${ex.message}")
                    }
                }
                // Leaves compositionPlayer null after a failed build.
                result = null
            }

            activity.compositionPlayer = result
        }
        // On a failed build compositionPlayer is null, so the seek is skipped but seekRequests is
        // still set.
        if (savedPosition != null) {
            activity.compositionPlayer?.seekTo(savedPosition)
            activity.uiStateControlsViewModel.seekRequests.value = savedPosition
        }
        // Stored on the rebuild path whether or not the build succeeded.
        activity.lastMediaItems = playerSnapshot
        DebugLog.logKmp("New composition player created, waiting for start gate")
    }
}
