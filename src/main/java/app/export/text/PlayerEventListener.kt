/*
 * Turns CompositionPlayer callbacks into the editing screen's isLoading and isPlaying flags, and
 * runs a one-time start gate on the first READY state. The gate is opened in one of two ways: it
 * plays and posts a delayed StartGateCheck, or it calls PlayerGateUtils.startGate directly when
 * the activity is not resumed. On errors, it drops pending handler work and resets. Then it either
 * rebuilds silently for codes listed as transient or asks PlayerGateUtils for an unsupported-media
 * dialog. All Ref holders are shared cells, so writes here are seen by the helpers they are passed
 * to.
 */
package app.export.text

import android.os.Handler
import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.transformer.CompositionPlayer
import androidx.media3.ui.PlayerView
import app.audio.trim.StallWarningAction
import app.dispatch.DeferredActionThunk
import app.dispatch.ListThunk
import app.dispatch.ViewModelThunk
import app.util.AppLog
import app.util.DebugLog
import app.util.UiUtils
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import kotlin.jvm.internal.Ref

/**
 * Listener that shares its Ref flags with PlayerGateUtils.startGate, StartGateCheck and
 * AutoRecoveryPoller, so a flag written here changes what those do on their next run.
 */
class PlayerEventListener(
    val handler: Handler,
    val errorRecovered: Ref.BooleanRef,
    val startConfirmed: Ref.BooleanRef,
    val uiStateViewModel: UIStateControlsViewModel,
    val onReset: ViewModelThunk,
    val player: CompositionPlayer,
    val canRebuild: () -> Boolean,
    val rebuildAction: ListThunk,
    val filesViewModel: PelroLioSelectionViewModel,
    val playerView: PlayerView,
    val errorDialogShown: Ref.BooleanRef,
    val discontinuitySeen: Ref.BooleanRef,
    val startGate: Ref.BooleanRef,
    val resumePosition: Ref.LongRef,
    val bufferingShown: Ref.BooleanRef,
    val activity: VideoEditingActivity,
    val kickCounter: Ref.IntRef,
    val watchdog: StallWarningAction,
    val startAction: DeferredActionThunk,
    val positionHolder: Ref.LongRef,
    val retryCount: Ref.IntRef,
    val watchdogOn: Ref.BooleanRef
) : Player.Listener {

    /**
     * Only automatic transitions set the flag, such as moving to the next item or wrapping round
     * in a repeat mode; seeks leave it untouched. It is never cleared here, and the same holder
     * goes to StartGateCheck.
     */
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION) {
            discontinuitySeen.element = true
        }
    }

    /**
     * Logs group counts and each audio track's format and selection state; no player or UI state
     * is changed.
     */
    override fun onTracksChanged(tracks: Tracks) {
        val audioGroups = tracks.groups.filter { it.type == C.TRACK_TYPE_AUDIO }
        val videoGroups = tracks.groups.filter { it.type == C.TRACK_TYPE_VIDEO }
        DebugLog.write("AUDIO_DEBUG", "onTracksChanged: audioTracks=${audioGroups.size} videoTracks=${videoGroups.size}")
        audioGroups.forEachIndexed { gi, group ->
            for (ti in 0 until group.length) {
                val fmt = group.getTrackFormat(ti)
                DebugLog.write("AUDIO_DEBUG", "  audioTrack[$gi][$ti]: mime=${fmt.sampleMimeType} " +
                    "sr=${fmt.sampleRate} ch=${fmt.channelCount} " +
                    "selected=${group.isTrackSelected(ti)}")
            }
        }
    }

    override fun onPlaybackStateChanged(state: Int) {
        AppLog.logForward("V603_EDITOR", "state=$state playWhenReady=${player.playWhenReady} pos=${player.currentPosition} startConfirmed=${startConfirmed.element}", isCrash = false)

        // Each state writes the shared isLoading and isPlaying flags that the screen observes;
        // READY also drives the one-time start gate.
        when (state) {
            Player.STATE_IDLE -> {
                // Idle means nothing is prepared, so both flags drop whatever playWhenReady is.
                uiStateViewModel.isLoading.value = false
                uiStateViewModel.isPlaying.value = false
            }
            Player.STATE_BUFFERING -> {
                // PlayerGateUtils.startGate sets bufferingShown, so only buffering before the
                // first confirmed start shows the loading indicator; later rebuffering does not.
                if (!bufferingShown.element) {
                    uiStateViewModel.isLoading.value = true
                }
                // While buffering, isPlaying is raised if play was requested, but this branch
                // never lowers it.
                if (player.playWhenReady) {
                    uiStateViewModel.isPlaying.value = true
                }
            }
            Player.STATE_READY -> {
                // The gate opens once: startGate stays true until PlayerGateUtils.startGate clears
                // it. A second READY that arrives before that, with startConfirmed still false,
                // matches neither branch.
                if (!startConfirmed.element && !startGate.element) {
                    startGate.element = true
                    // isActivityResumed returns true for a context that is not a LifecycleOwner,
                    // so only an activity known to be below RESUMED takes the else branch.
                    if (PlayerGateUtils.isActivityResumed(activity)) {
                        // The position is captured just before play() and handed to StartGateCheck
                        // through resumePosition.
                        resumePosition.element = player.currentPosition
                        player.play()
                        // StartGateCheck runs 800 ms later on this handler with all shared
                        // holders; an error before then removes it through
                        // removeCallbacksAndMessages(null).
                        handler.postDelayed(
                            StartGateCheck(
                                startAction, watchdog, handler, player, playerView,
                                uiStateViewModel, activity, startConfirmed, discontinuitySeen,
                                startGate, bufferingShown, errorRecovered, watchdogOn,
                                kickCounter, retryCount, resumePosition, positionHolder
                            ),
                            800L
                        )
                    } else {
                        // Here the player is not started. The gate completes at once with started
                        // = false, so startAction is not run.
                        PlayerGateUtils.startGate(
                            startConfirmed, startGate, bufferingShown, player, uiStateViewModel,
                            kickCounter, startAction, errorRecovered, handler, positionHolder,
                            retryCount, watchdogOn, watchdog, playerView, activity, started = false
                        )
                    }
                } else if (startConfirmed.element) {
                    // After confirmation, each READY mirrors playWhenReady. For example, READY
                    // with playWhenReady false after a pause sets isPlaying to false and hides the
                    // loading indicator.
                    uiStateViewModel.isPlaying.value = player.playWhenReady
                    uiStateViewModel.isLoading.value = false
                }
                DebugLog.write("PLAYER_LOG", "Player ready, playWhenReady=${player.playWhenReady}, isPlaying=${player.isPlaying}")
                DebugLog.write("PLAYER_LOG", "AUDIO_DIAG: volume=${player.volume}, audioSessionId=${player.audioSessionId}")
                // The dump reads currentTracks at this moment; an empty audio list only produces a
                // log line.
                val currentTracks = player.currentTracks
                val audioTracks = currentTracks.groups.filter { it.type == C.TRACK_TYPE_AUDIO }
                val videoTracks = currentTracks.groups.filter { it.type == C.TRACK_TYPE_VIDEO }
                DebugLog.write("PLAYER_LOG", "AUDIO_DIAG: totalGroups=${currentTracks.groups.size}, audioGroups=${audioTracks.size}, videoGroups=${videoTracks.size}")
                audioTracks.forEachIndexed { gi, group ->
                    for (ti in 0 until group.length) {
                        val fmt = group.getTrackFormat(ti)
                        DebugLog.write("PLAYER_LOG", "AUDIO_DIAG: audioTrack[$gi][$ti] mime=${fmt.sampleMimeType} sr=${fmt.sampleRate} ch=${fmt.channelCount} selected=${group.isTrackSelected(ti)}")
                    }
                }
                if (audioTracks.isEmpty()) {
                    DebugLog.write("PLAYER_LOG", "AUDIO_DIAG: *** NO AUDIO TRACKS DETECTED BY PLAYER ***")
                }
            }
            Player.STATE_ENDED -> {
                // With a repeat mode set, restart from the beginning by hand
                // when the player still reaches the ended state.
                uiStateViewModel.isLoading.value = false
                if (player.repeatMode != Player.REPEAT_MODE_OFF) {
                    uiStateViewModel.isPlaying.value = true
                    // Seeking to zero before play() restarts from the first frame, and isPlaying
                    // stays true across the restart.
                    player.seekTo(0L)
                    player.play()
                    DebugLog.write("PLAYER_LOG", "Forcing manual loop restart")
                } else {
                    uiStateViewModel.isPlaying.value = false
                }
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        // The label is cleared to null only in the network and HTTP branches; the other branches
        // leave it as it is.
        val progressText = filesViewModel.templateDurationLabel
        // Errors that arrive after the player was detached from its view are ignored.
        if (!PlayerGateUtils.isPlayerAttached(playerView, player)) {
            AppLog.recordLog(
                "V604_EDITOR",
                "PLAYER ERROR ${error.errorCodeName} ignored [H-12]: player already detached",
                true
            )
            return
        }
        // A null token removes every pending callback and message on this handler, including a
        // queued StartGateCheck or a StallWatchdog posted by the start gate.
        handler.removeCallbacksAndMessages(null)
        // With errorRecovered false, a later completed start gate would post a new StallWatchdog.
        // With startConfirmed true, PlayerGateUtils.startGate returns early and READY takes the
        // confirmed branch.
        errorRecovered.element = false
        startConfirmed.element = true
        uiStateViewModel.isLoading.value = false
        // onReset runs after the UI flags are settled and before either the rebuild or a dialog.
        onReset()
        DebugLog.write("PLAYER_LOG", "Preview error: code=${error.errorCode}, name=${error.errorCodeName}, msg=${error.message}, cause=${error.cause}")
        AppLog.logForward("V603_EDITOR", "PLAYER ERROR ${error.errorCodeName} (${error.errorCode}) at ${player.currentPosition}ms: ${error.message}; ${MediaUtils.describeError(error)}", isCrash = true)
        // Membership is tested on the raw errorCode. For example, code 4003 with canRebuild() true
        // rebuilds silently and shows no dialog; with canRebuild() false it falls through to the
        // name-based dialogs.
        if (error.errorCode in PlayerGateUtils.TRANSIENT_ERROR_CODES && canRebuild()) {
            AppLog.recordLog("V604_EDITOR", "TRANSIENT ${error.errorCodeName} [U-02] → silent rebuild", true)
            rebuildAction()
            return
        }
        when {
            "_NETWORK_CONNECTION_" in error.errorCodeName -> {
                // The branches test substrings of errorCodeName in order, so a name containing
                // both markers is handled as a network connection error.
                progressText.value = null
                // Each dialog request returns at once when errorDialogShown is already true, so
                // only the first error that reaches a dialog sets its text.
                PlayerGateUtils.showUnsupportedDialog(
                    errorDialogShown, filesViewModel, uiStateViewModel,
                    UiUtils.getStringRes(2131953171),
                    "Proceed", UiUtils.getStringRes(2131952961)
                )
            }
            "_HTTP_" in error.errorCodeName -> {
                progressText.value = null
                PlayerGateUtils.showUnsupportedDialog(
                    errorDialogShown, filesViewModel, uiStateViewModel,
                    UiUtils.getStringRes(2131953163),
                    "Proceed", UiUtils.getStringRes(2131952961)
                )
                uiStateViewModel.isLoading.value = false
            }
            // Exact name matches; any other name reaches the else branch, which requests the same
            // dialog content.
            error.errorCodeName == "ERROR_CODE_DECODING_FORMAT_UNSUPPORTED"
                || error.errorCodeName == "ERROR_CODE_DECODER_INIT_FAILED" -> {
                PlayerGateUtils.showUnsupportedDialog(
                    errorDialogShown, filesViewModel, uiStateViewModel,
                    UiUtils.getStringRes(2131953362),
                    "Replace", UiUtils.getStringRes(2131953026)
                )
            }
            else -> {
                PlayerGateUtils.showUnsupportedDialog(
                    errorDialogShown, filesViewModel, uiStateViewModel,
                    UiUtils.getStringRes(2131953362),
                    "Replace", UiUtils.getStringRes(2131953026)
                )
            }
        }
    }
}
