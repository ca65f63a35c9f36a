package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.media3.transformer.CompositionPlayer

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel

import kotlinx.coroutines.delay

@Composable
fun PlaybackPositionSyncCoroutine(
               playerState: MutableState<CompositionPlayer?>,
               lifecycleState: MutableState<Lifecycle.State>,
               viewModel: UIStateControlsViewModel?
) {
               LaunchedEffect(Unit) {
                               val freshEditorPlayer = playerState.value
                               // If not resumed at launch, this run never syncs; the Unit key does
                               // not restart it on later lifecycle changes.
                               if (!lifecycleState.value.isAtLeast(Lifecycle.State.RESUMED)) {
                                               // Not resumed: pause a started player and skip the sync loop.
                                               if (lifecycleState.value.isAtLeast(Lifecycle.State.STARTED)) freshEditorPlayer?.pause()
                                               return@LaunchedEffect
                               }

                               while (true) {
                                               // playerState is read on every tick, so a rebuilt
                                               // player is followed without restarting the loop.
                                               playerState.value?.let { player ->
                                                               viewModel?.isPlaying?.value = player.isPlaying
                                                               viewModel?.currentPlayerPosition?.value = player.currentPosition
                                               }

                                               // About 31 updates per second; the loop ends only
                                               // when the effect is cancelled.
                                               delay(32)
                               }
               }
}
