/*
 * Runs as the body of a DisposableEffect for one pager page's player. It builds a
 * PlayerLifecycleObserver over the shared position, playing and ready states and registers it on
 * the lifecycle owner. It then returns a PlayerPoolDisposable given the same player, owner,
 * observer and pool.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.template.details

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import app.ui.lazy.StickerDataEntry
import kotlin.jvm.functions.Function1

internal class PlayerDisposableEffect(  private val lifecycleOwner: androidx.lifecycle.LifecycleOwner,  private val positionState: MutableLongState,  private val player: ExoPlayer,  private val playingState: MutableState<Boolean>,   private val readyState: MutableState<Boolean>,  private val pagerState: StickerDataEntry,   private val pageIndex: Int,  private val playerPool: PlayerPool ) :  Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        val observer = PlayerLifecycleObserver(positionState, player, playingState, readyState, pagerState, pageIndex)
        // Each entry into the effect registers a new observer tied to this player and pageIndex,
        // and the returned disposable is handed that same instance.
        lifecycleOwner.lifecycle.addObserver(observer)
        return PlayerPoolDisposable(positionState, player, lifecycleOwner, observer, playerPool)
    }
}
