/*
 * Checks, 800ms after StartGatePlay resumed playback, whether the player actually advanced, and
 * either kicks it again or passes the outcome to startGate. The two runnables form a loop on one
 * Handler: StartGatePlay records a baseline position and calls play(), this class compares the
 * current position against that baseline, and on too little progress it pauses and posts a new
 * StartGatePlay 150ms later. Every counter and flag is a shared Ref, so each runnable in the chain
 * sees the updates made by the one before it.
 */
package app.export.text

import android.os.Handler
import androidx.media3.transformer.CompositionPlayer
import androidx.media3.ui.PlayerView
import app.audio.trim.StallWarningAction
import app.dispatch.DeferredActionThunk
import app.export.text.PlayerGateUtils.isActivityResumed
import app.export.text.PlayerGateUtils.isPlayerAttached
import app.export.text.PlayerGateUtils.startGate
import app.util.AppLog
import app.util.DebugLog
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity
import kotlin.jvm.internal.Ref

class StartGateCheck(
        private val stateHolder: DeferredActionThunk,
        private val onGiveUp: StallWarningAction,
        private val handler: Handler,
        private val player: CompositionPlayer,
        private val playerView: PlayerView,
        private val controlsViewModel: UIStateControlsViewModel,
        private val activity: VideoEditingActivity,
        private val cancelState: Ref.BooleanRef,
        private val gaveUp: Ref.BooleanRef,
        private val pendingFlag: Ref.BooleanRef,
        private val restartFlag: Ref.BooleanRef,
        private val playFlag: Ref.BooleanRef,
        private val releasedFlag: Ref.BooleanRef,
        private val kickCount: Ref.IntRef,
        private val attempts: Ref.IntRef,
        private val lastPosition: Ref.LongRef,
        private val timestamp: Ref.LongRef,
    ) : Runnable {

        override fun run() {
            // Both guards return without posting anything, so a cancelled gate or a detached
            // player ends the loop here.
            if (cancelState.element) return
            if (!isPlayerAttached(playerView, player)) return
            val resumed = isActivityResumed(activity)
            // Progress is judged only while the activity is resumed and playback is requested;
            // otherwise control falls through to startGate with isPlaying false.
            val isPlaying = resumed && player.playWhenReady
            if (isPlaying) {
                val position = player.currentPosition
                // A baseline of 1000ms and a position of 1150ms give 150ms, which is under the
                // 200ms threshold and so counts as no progress; a position behind the baseline
                // gives a negative value and also counts.
                val progress = position - lastPosition.element
                if (!gaveUp.element && progress < 200L) {
                    // Give up once three kicks did not get the playback moving.
                    val attemptCount = kickCount.element
                    // Three pause/play cycles have already run, so the gate is finished with a
                    // true flag and onGiveUp fires before returning.
                    if (attemptCount >= 3) {
                        val message = "start gate: no progress after 3 kicks (${progress}ms)"
                        AppLog.recordLog("V603_WATCHDOG", message, true)
                        startGate(
                                cancelState, pendingFlag, restartFlag, player, controlsViewModel,
                                kickCount, stateHolder, playFlag, handler, timestamp, attempts,
                                releasedFlag, onGiveUp, playerView, activity, true,
                            )
                        onGiveUp()
                        return
                    }
                    val kicks = attemptCount + 1
                    kickCount.element = kicks
                    val message = "Start gate: no progress (${progress}ms), kick #$kicks"
                    DebugLog.write("START_GATE_LOG", message)
                    AppLog.recordLog(
                        "V603_WATCHDOG", "start gate: no progress (${progress}ms) → kick #${kickCount.element}",
                        false,
                    )
                    // The pause here, followed by play() in StartGatePlay 150ms later, is the
                    // kick; the return keeps startGate from running on this pass.
                    player.pause()
                    handler.postDelayed(
                        StartGatePlay(
                            stateHolder, onGiveUp, handler, player, playerView, controlsViewModel,
                            activity, cancelState, pendingFlag, restartFlag, playFlag, releasedFlag,
                            gaveUp, kickCount, attempts, lastPosition, timestamp,
                        ),
                        150L,
                    )
                    return
                }
            }

            // Reached when playback is not requested, when gaveUp is already set, or when progress
            // reached 200ms; isPlaying is passed through unchanged.
            startGate(
                    cancelState, pendingFlag, restartFlag, player, controlsViewModel,
                    kickCount, stateHolder, playFlag, handler, timestamp, attempts,
                    releasedFlag, onGiveUp, playerView, activity, isPlaying,
                )
        }
    }
