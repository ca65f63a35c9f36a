package app.export.text

import android.os.Handler
import androidx.media3.common.Player
import androidx.media3.transformer.CompositionPlayer
import androidx.media3.ui.PlayerView
import app.audio.trim.StallWarningAction
import app.export.text.PlayerGateUtils.isActivityResumed
import app.export.text.PlayerGateUtils.isPlayerAttached
import app.util.AppLog
import app.util.DebugLog
import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity
import kotlin.jvm.internal.Ref

/**
     * Continuous stall watchdog. Polls every 400ms while the player is attached to
     * the view. A player that claims to be playing but does not advance gets
     * "kicked" with pause() followed by play(), up to three times; after that the
     * watchdog gives up and calls onGiveUp.
     */
    class StallWatchdog(
        private val cancelState: Ref.BooleanRef,
        private val player: CompositionPlayer,
            private val lastPosition: Ref.LongRef,
            private val kickCount: Ref.IntRef,
            private val gaveUp: Ref.BooleanRef,
            private val handler: Handler,
            private val onGiveUp: StallWarningAction,
            private val playerView: PlayerView,
            private val activity: VideoEditingActivity,
    ) : Runnable {
        override fun run() {
            if (!isPlayerAttached(playerView, player)) {
                // The player is no longer attached to the view: stop polling.
                cancelState.element = false
                AppLog.recordLog("V603_WATCHDOG", "stopped: player detached from the view", false)
                return
            }
            val position = player.currentPosition
            // Stuck means less than 60ms of advance over a 400ms poll. For example, 5000 to 5040ms
            // is stalled. A position behind the baseline, such as after a seek or loop, is not
            // stalled and falls through to the recovered branch.
            val stalled = position >= lastPosition.element && (position - lastPosition.element) < 60L
            when {
                // Not playing or not ready: reset the measurement.
                (!player.playWhenReady || player.playbackState != Player.STATE_READY) -> {
                    lastPosition.element = -1L
                }
                // The activity is not resumed: don't treat it as a stall.
                (!isActivityResumed(activity)) -> {
                    lastPosition.element = -1L
                }
                // -1 marks an unset baseline. This branch must stay before the stalled branch:
                // with a baseline of -1, a position of 0 gives a difference of 1 and would count
                // as a stall.
                lastPosition.element < 0L -> {
                    lastPosition.element = position
                }
                stalled -> {
                    lastPosition.element = position
                    val kicks = kickCount.element
                    if (kicks < 3) {
                        kickCount.element = kicks + 1
                        val message =
                            "Stall watchdog: stuck at ${position}ms, kick #${kickCount.element}"
                        DebugLog.write("START_GATE_LOG", message)
                        AppLog.recordLog(
                            "V603_WATCHDOG",
                            "STALL at ${position}ms/${player.duration}ms → kick #${kickCount.element} (pause→play), loading=${player.isLoading}",
                            false,
                        )
                        player.pause()
                        // Only the pause happens now; ViewState is posted to run 150ms later.
                        handler.postDelayed(ViewState(player, playerView, activity), 150L)
                        // Skip one cycle before measuring again.
                        lastPosition.element = -1L
                    } else if (!gaveUp.element) {
                        gaveUp.element = true
                        val message =
                            "GAVE UP at ${position}ms after 3 kicks — expect media3 StuckPlayerException (~10 s)"
                        AppLog.recordLog("V603_WATCHDOG", message, true)
                        onGiveUp()
                    }
                }
                else -> {
                    // Recovered: clear the counter so the next stall episode can be handled again.
                    val kicks = kickCount.element
                    // This logs only after an episode that needed kicks, so normal playback does
                    // not log on every poll.
                    if (kicks > 0) {
                AppLog.recordLog(
                    "V603_WATCHDOG",
                    "recovered at ${position}ms after $kicks kick(s)",
                    false,
                )
                    }
                    kickCount.element = 0
                    gaveUp.element = false
                    lastPosition.element = position
                }
            }
            // A fresh instance is posted on each poll, and state carries over through the shared
            // Refs. Polling ends only on the detached return above.
            handler.postDelayed(
                StallWatchdog(
                    cancelState, player, lastPosition, kickCount, gaveUp,
                    handler, onGiveUp, playerView, activity,
                ),
                400L,
            )
        }
    }
