/*
 * Keeps a view model's playing flag and playback position in step with the current composition
 * player by polling it in a single launched coroutine. If the screen is not resumed at launch, the
 * player seen at launch is paused when the lifecycle is at least STARTED, and the coroutine
 * suspends until the lifecycle state reaches RESUMED. The loop reads playerState afresh on each
 * tick, so a player swapped in later is picked up. When playerState is null or the view model is
 * null, ticks pass without updating anything. It runs until the effect's coroutine is cancelled.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import androidx.media3.transformer.CompositionPlayer

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

@Composable
fun PlaybackPositionSyncCoroutine(
               playerState: MutableState<CompositionPlayer?>,
               lifecycleState: MutableState<Lifecycle.State>,
               viewModel: UIStateControlsViewModel?
) {
               LaunchedEffect(Unit) {
                               val freshEditorPlayer = playerState.value
                               // If not resumed at launch, this run waits for RESUMED before it
                               // syncs; the Unit key keeps it running through later lifecycle changes.
                               if (!lifecycleState.value.isAtLeast(Lifecycle.State.RESUMED)) {
                                               // Not resumed: pause a started player and wait for the sync loop.
                                               if (lifecycleState.value.isAtLeast(Lifecycle.State.STARTED)) freshEditorPlayer?.pause()
                                               snapshotFlow { lifecycleState.value }.first { it.isAtLeast(Lifecycle.State.RESUMED) }
                               }

                               while (true) {
                                               playerState.value?.let { player ->
                                                               viewModel?.isPlaying?.value = player.isPlaying
                                                               viewModel?.currentPlayerPosition?.value = player.currentPosition
                                               }

                                               // At 32 ms per tick the view model gets roughly 31
                                               // updates a second; delay is also the suspension
                                               // point where cancellation ends the loop.
                                               delay(32)
                               }
               }
}
