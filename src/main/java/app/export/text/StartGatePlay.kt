/*
 * Performs the play half of the start-gate kick. It runs 150ms after StartGateCheck paused the
 * player, restarts playback and schedules the next StartGateCheck 800ms later. It shares the same
 * Ref counters and flags with StartGateCheck, so the kick count and baseline carry across the
 * loop.
 */
package app.export.text

import android.os.Handler
import androidx.media3.transformer.CompositionPlayer
import androidx.media3.ui.PlayerView
import app.audio.trim.StallWarningAction
import app.dispatch.DeferredActionThunk
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity
import app.export.text.PlayerGateUtils.isActivityResumed
import app.export.text.PlayerGateUtils.isPlayerAttached
import app.export.text.PlayerGateUtils.startGate
import kotlin.jvm.internal.Ref

class StartGatePlay(
        private val stateHolder: DeferredActionThunk,
        private val onGiveUp: StallWarningAction,
        private val handler: Handler,
        private val player: CompositionPlayer,
        private val playerView: PlayerView,
        private val controlsViewModel: UIStateControlsViewModel,
        private val activity: VideoEditingActivity,
        private val cancelState: Ref.BooleanRef,
        private val pendingFlag: Ref.BooleanRef,
        private val restartFlag: Ref.BooleanRef,
        private val playFlag: Ref.BooleanRef,
        private val releasedFlag: Ref.BooleanRef,
        private val gaveUp: Ref.BooleanRef,
        private val kickCount: Ref.IntRef,
        private val attempts: Ref.IntRef,
        private val lastPosition: Ref.LongRef,
        private val timestamp: Ref.LongRef,
    ) : Runnable {

        override fun run() {
            if (cancelState.element) return
            // Returning without posting ends the loop, since nothing else is scheduled from this
            // runnable.
            if (!isPlayerAttached(playerView, player)) return
            val resumed = isActivityResumed(activity)
            // StartGateCheck measures progress only while the activity is resumed, so instead of
            // replaying, the gate goes straight to startGate with a false playing flag.
            if (!resumed) {
                startGate(
                        cancelState, pendingFlag, restartFlag, player, controlsViewModel,
                        kickCount, stateHolder, playFlag, handler, timestamp, attempts,
                        releasedFlag, onGiveUp, playerView, activity, false,
                    )
                return
            }
            // The baseline must be captured before play() so that the 800ms check sees only the
            // advance made after this kick; playback must move at least 200ms in that window for
            // the check to pass.
            lastPosition.element = player.currentPosition
            player.play()
            handler.postDelayed(
                StartGateCheck(
                    stateHolder, onGiveUp, handler, player, playerView, controlsViewModel,
                    activity, cancelState, gaveUp, pendingFlag, restartFlag, playFlag,
                    releasedFlag, kickCount, attempts, lastPosition, timestamp,
                ),
                800L,
            )
        }
    }
