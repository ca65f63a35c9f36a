/*
 * Builds or refreshes the auto-cut preview player whenever the composition changes, keeping it in
 * shared Compose state that other effects read. A null composition only pauses the current player.
 * Otherwise the composition is first handed to the existing player; if that is not allowed or
 * throws, the old player is released, a settle delay passes, and a new CompositionPlayer is built
 * on the main thread, bound to the PlayerView and started in a loop. Its error listener works
 * through reuseDisabled, reuseErrorCount, freshErrorCount and onUnsupported. This function only
 * writes reuseErrorCount and otherwise reads freshErrorCount only inside the listener.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets

import android.content.Context
import android.os.Build
import android.widget.Toast

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.image.BitmapFactoryImageDecoder
import androidx.media3.common.AudioAttributes
import androidx.media3.transformer.Composition
import androidx.media3.transformer.CompositionPlayer
import androidx.media3.transformer.disableVideoPrewarming
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

import app.dispatch.AmplitudaErrorHandler
import app.dispatch.LogHandler2
import app.export.text.MediaUtils
import app.util.AppLog
import app.util.DebugLog
import app.util.UiUtils
import com.melbemex.shortvideos.maker.templates.editor.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The MutableState parameters are shared with the caller. playerState holds the one current
 * player. reuseDisabled is a one-way switch: this function only ever sets it to true. reuseActive
 * records whether the current player got its composition through reuse rather than construction.
 */
@Composable
fun PlayerSetupCoroutine(
               composition: Composition?,
               playerState: MutableState<CompositionPlayer?>,
               reuseDisabled: MutableState<Boolean>,
               reuseActive: MutableState<Boolean>,
               playerViewState: MutableState<PlayerView?>,
               appContext: Context,
               onPlayerReady: ((CompositionPlayer) -> Unit)?,
               reuseErrorCount: MutableIntState,
               freshErrorCount: MutableIntState,
               onUnsupported: MutableState<() -> Unit>
) {
               // Keyed on the composition, so a new composition cancels a setup that is still
               // running and starts this block again. An equal composition does not rerun it.
               LaunchedEffect(composition) {
                               if (composition == null) {
                                               // Keep the existing player: just pause it and wait for the next composition.
                                               playerState.value?.pause()
                                               AppLog.recordLog(
                                                               "V603_AUTOCUT",
                                                               "composition=null (template loading) → player kept & paused, state=${playerState.value?.playbackState}",
                                                               false
                                               )
                                               // The paused player stays in playerState, so the
                                               // next non-null composition can still try reuse on
                                               // it.
                                               return@LaunchedEffect
                               }

                               // ── REUSE an existing player ──
                               // setComposition() on the SAME player instead of rebuilding it. Any failure here
                               // flips reuseDisabled so fresh players are built from now on.
                               val existing = playerState.value
                               // Reuse needs a player with no pending error while reuse is still
                               // allowed. A player that has errored skips straight to the
                               // release-and-rebuild path below.
                               if (existing != null && existing.playerError == null && !reuseDisabled.value) {
                                               val reuseStartMs = android.os.SystemClock.uptimeMillis()
                                               // If setComposition, prepare or setting
                                               // playWhenReady throws, the lines after it are
                                               // skipped, reuseActive keeps its old value, and
                                               // control reaches the catch.
                                               try {
                                                               existing.setComposition(composition)
                                                               // Only an idle player needs prepare(); one that is
                                                               // buffering, ready or ended carries on with the new
                                                               // composition as it is.
                                                               if (existing.playbackState == Player.STATE_IDLE) existing.prepare()
                                                               // Also resumes playback after the pause done on a
                                                               // null composition.
                                                               existing.playWhenReady = true
                                                               // Marks the current player as reused, so the error
                                                               // listener attached when it was built treats its
                                                               // next error as a reuse failure instead of counting
                                                               // it in freshErrorCount.
                                                               reuseActive.value = true
                                                               AppLog.recordLog(
                                                                               "V603_AUTOCUT",
                                                                               "REUSE: setComposition on the same player in " +
                                                                                               "${android.os.SystemClock.uptimeMillis() - reuseStartMs}ms (no GL teardown), " +
                                                                                               "sequences=${composition.sequences.size}, state=${existing.playbackState}",
                                                                               true
                                                               )
                                                               // Leaves early: no release, no settle delay, no new
                                                               // player.
                                                               return@LaunchedEffect
                                               } catch (e: Exception) {
                                                               // From here on every later composition skips reuse.
                                                               // Execution falls through to release this player and
                                                               // build a new one.
                                                               reuseDisabled.value = true
                                                               AppLog.recordLog(
                                                                               "V603_AUTOCUT",
                                                                               "REUSE failed (${e::class.java.simpleName}: ${e.message}) → rebuilding player, fresh players from now on",
                                                                               true
                                                               )
                                               }
                               }

                               // Release old player.
                               val hadPlayer = playerState.value != null
                               // hadPlayer was read before this block nulls playerState, so the
                               // settle delay below still knows whether a player existed.
                               playerState.value?.let { oldPlayer ->
                                               val t0 = android.os.SystemClock.uptimeMillis()
                                               try {
                                                               // Detach player FIRST on main, THEN release.
                                                               playerState.value = null
                                                               // Release the player synchronously on the main thread.
                                                               oldPlayer.release()
                                                               playerViewState.value?.player = null
                                               } catch (e: Exception) {
                                                               // A release failure is reported, not rethrown, so a
                                                               // new player is still built.
                                                               AmplitudaErrorHandler.reportError("Error releasing old player: ", e.message, "AUTOCUT_PREVIEW")
                                               }
                                               // Repeated outside the try so playerState ends null
                                               // even if the block above threw. A late error from
                                               // the old player then fails the listener's identity
                                               // check and is dropped.
                                               playerState.value = null
                                               val rebuildMainMs = android.os.SystemClock.uptimeMillis() - t0
                                               AppLog.recordLog(
                                                               "V603_AUTOCUT",
                                                               "REBUILD: old player released on main in ${rebuildMainMs}ms (error=${oldPlayer.playerError?.errorCodeName})",
                                                               true
                                               )
                               }

                               // Settle gap before creating a new player: the decoder timeout after a rebuild,
                               // 200ms on a cold preview.
                               kotlinx.coroutines.delay(if (hadPlayer) MediaUtils.getDecoderTimeoutMs() else 200L)

                               // The settle delay above is a suspension point: a newer composition
                               // cancels this run there, leaving playerState null and no player
                               // built. createdPlayer lives outside withContext so the catch can
                               // release a player that was built but never published.
                               var createdPlayer: CompositionPlayer? = null
                               try {
                                               // Building the player, registering its listener and
                                               // binding the PlayerView all run on
                                               // Dispatchers.Main.
                                               withContext(Dispatchers.Main) {
                                                               val createStartMs = android.os.SystemClock.uptimeMillis()
                                                               // The true argument lets the player handle audio
                                                               // focus for the default audio attributes.
                                                               val player = CompositionPlayer.Builder(appContext)
                                                                               .setAudioAttributes(AudioAttributes.DEFAULT, true)
                                                                               // Bitmap decoder for photo clips, output capped at 2048.
                                                                               .setImageDecoderFactory(
                                                                                               BitmapFactoryImageDecoder.Factory(appContext)
                                                                                                               .setMaxOutputSize(2048)
                                                                               )
                                                                               .disableVideoPrewarming()
                                                                               .build()
                                                               // Recorded right after build, so any failure from
                                                               // here on leaves a reference the catch block can
                                                               // release.
                                                               createdPlayer = player

                                                               // Error listener
                                                               player.addListener(object : Player.Listener {
                                                                               // Only logs; playback state changes do not touch any
                                                                               // shared state.
                                                                               override fun onPlaybackStateChanged(state: Int) {
                                                                                               LogHandler2.logMessage(state, "Playback state: ", "AUTOCUT_PREVIEW")
                                                                                               AppLog.recordLog("V603_AUTOCUT", "state=$state playWhenReady=${player.playWhenReady} pos=${player.currentPosition}", false)
                                                                               }


                                                                               // The checks run in order. Errors from a player that
                                                                               // is no longer current are dropped. Error code names
                                                                               // containing _NETWORK_ or _HTTP_ skip straight to
                                                                               // the toast. An error while reuseActive is set
                                                                               // disables reuse. Any other error is counted as a
                                                                               // fresh-player error.
                                                                               override fun onPlayerError(error: PlaybackException) {
                                                                               DebugLog.write("AUTOCUT_PREVIEW", "Player error: code=${error.errorCode}, msg=${error.message}")
                                                                               AppLog.recordLog(
                                                                                               "V603_AUTOCUT",
                                                                                               "PLAYER ERROR ${error.errorCodeName} (${error.errorCode}): ${error.message}; ${MediaUtils.describeError(error)}",
                                                                                               true
                                                                               )
                                                                               // Stale error from a replaced player — just drop it.
                                                                               if (playerState.value !== player) return
                                                                               // Network/HTTP errors only show a toast below.
                                                                               if (!error.errorCodeName.contains("_NETWORK_") && !error.errorCodeName.contains("_HTTP_")) {
                                                                                               // reuseActive is true only while the current player
                                                                                               // took its composition through reuse. Each newly
                                                                                               // built player resets it to false.
                                                                                               if (reuseActive.value) {
                                                                                                               // A reused player errored: build fresh players from now on and
                                                                                                               // trigger a rebuild now.
                                                                                                               reuseDisabled.value = true
                                                                                                               AppLog.logForward(
                                                                                                                               "V604_AUTOCUT",
                                                                                                               "REUSE errored (${error.errorCodeName}) → fresh players from now on, rebuild now",
                                                                                                                               true
                                                                                                               )
                                                                                                               // Changes state the caller holds; this function
                                                                                                               // never reads reuseErrorCount itself.
                                                                                                               reuseErrorCount.intValue = reuseErrorCount.intValue + 1
                                                                                                               return
                                                                                               }
                                                                                               // Fresh-player error: the first one gets one rebuild, a later one marks
                                                                                               // the template unsupported.
                                                                                               freshErrorCount.intValue = freshErrorCount.intValue + 1
                                                                                               // Worked example from 0: the first fresh error makes
                                                                                               // the count 1 and bumps reuseErrorCount. A second
                                                                                               // makes it 2 and falls through to onUnsupported, as
                                                                                               // does every later one. The counter is never reset
                                                                                               // here, so errors from players built for different
                                                                                               // compositions add up.
                                                                                               if (freshErrorCount.intValue == 1) {
                                                                                                               AppLog.logForward(
                                                                                                                               "V604_AUTOCUT",
                                                                                                                               "fresh-player error #1 (${error.errorCodeName}) → one rebuild",
                                                                                                                               true
                                                                                                               )
                                                                                                               // Bumps the same counter as a reuse failure, so both
                                                                                                               // cases look alike to anything watching
                                                                                                               // reuseErrorCount.
                                                                                                               reuseErrorCount.intValue = reuseErrorCount.intValue + 1
                                                                                                               return
                                                                                               }
                                                                                               AppLog.logForward(
                                                                                                               "V604_AUTOCUT",
                                                                                                               "fresh-player error #${freshErrorCount.intValue} (${error.errorCodeName}) → template unsupported here",
                                                                                                               true
                                                                                               )
                                                                                               // The lambda is read at error time, so the caller
                                                                                               // can replace it after the player was built.
                                                                                               onUnsupported.value.invoke()
                                                                                               return
                                                                               }
                                                                               // Only network and HTTP errors from the current
                                                                               // player reach here. They leave the counters and the
                                                                               // reuse flags untouched, and nothing in this
                                                                               // function rebuilds the player for them.
                                                                               val errorMessage = UiUtils.getStringRes(R.string.error_processing_caption)
                                                                                               Toast.makeText(appContext, errorMessage, Toast.LENGTH_SHORT).show()
                                                               }
                                                               })

                                                               // Bind to PlayerView
                                                               playerViewState.value?.let { pv ->
                                                                               pv.player = player
                                                                               // No on-screen controls; the view only shows frames.
                                                                               // If no PlayerView exists yet, the player is built
                                                                               // and played without being attached here.
                                                                               pv.useController = false
                                                                               // Keeps the last shown frame visible when the view's
                                                                               // player is reset.
                                                                               pv.keepContentOnPlayerReset = true
                                                                               // FILL stretches the video to the view's bounds
                                                                               // without keeping its aspect ratio.
                                                                               pv.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
                                                               }

                                                               // Playback starts once the prepared player reaches
                                                               // READY, because playWhenReady is set below.
                                                               player.setComposition(composition)
                                                               player.prepare()
                                                               // Loops the whole composition. The reuse path does
                                                               // not touch repeat mode, so a reused player keeps
                                                               // the mode set when it was built.
                                                               player.repeatMode = Player.REPEAT_MODE_ALL
                                                               player.playWhenReady = true

                                                               // Published only after setup succeeds. Errors raised
                                                               // before this line fail the listener's identity
                                                               // check and are dropped, and an exception before it
                                                               // leaves playerState null.
                                                               playerState.value = player
                                                               // A freshly built player is not a reused one, so its
                                                               // errors are counted as fresh-player errors.
                                                               reuseActive.value = false
                                                               // Runs on the main thread, after playerState already
                                                               // holds the new player.
                                                               onPlayerReady?.invoke(player)

                                                               DebugLog.write("AUTOCUT_PREVIEW", "Player created and playing composition in ${android.os.SystemClock.uptimeMillis() - createStartMs}ms (main)")
                                                               val createElapsedMs = android.os.SystemClock.uptimeMillis() - createStartMs
                                                               AppLog.recordLog(
                                                                               "V603_AUTOCUT",
                                                                               "CREATE: new player in ${createElapsedMs}ms (main), sequences=${composition.sequences.size}, sdk=${Build.VERSION.SDK_INT}, device=${Build.MANUFACTURER} ${Build.MODEL}, hw=${Build.HARDWARE}",
                                                                               true
                                                               )
                                               }
                               } catch (e: Exception) {
                                               // Any exception from the main-thread block lands
                                               // here. It is logged and not rethrown, so
                                               // playerState can stay null until the next
                                               // composition restarts this effect.
                                               DebugLog.write("AUTOCUT_PREVIEW", "Error creating player: ${e.message}")
                                               AppLog.recordLog("V603_AUTOCUT", "CREATE failed: ${e::class.java.simpleName}: ${e.message}", true)
                                               // Release a half-built player that never became the current one.
                                               createdPlayer?.let { failedPlayer ->
                                                               if (failedPlayer !== playerState.value) {
                                                                               // The identity check skips a player that was already
                                                                               // published, since playerState now holds it.
                                                                               try {
                                                                                               failedPlayer.release()
                                                                                               // The view is detached only if it still points at
                                                                                               // the failed player.
                                                                                               if (playerViewState.value?.player === failedPlayer) {
                                                                                                               playerViewState.value?.player = null
                                                                                               }
                                                                               } catch (ce: Exception) {
                                                                                               // A failure while releasing the half-built player is
                                                                                               // reported and otherwise ignored.
                                                                                               AmplitudaErrorHandler.reportError("Release of half-built player failed: ", ce.message, "AUTOCUT_PREVIEW")
                                                                               }
                                                               }
                                               }
                               }
               }
}
