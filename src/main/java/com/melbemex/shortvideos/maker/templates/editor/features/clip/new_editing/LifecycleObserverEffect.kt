/*
 * Builds the body of a DisposableEffect that attaches a PlayerLifecycleObserver, made from the two
 * boolean states and the player, to the given lifecycle owner.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer

/**
 * DisposableEffect body that adds a [PlayerLifecycleObserver] to the lifecycle owner
 * and returns the disposable result that holds it.
 */
class LifecycleObserverEffect(
      private val lifecycleOwner: LifecycleOwner,
      private val player: ExoPlayer,
      private val stateA: MutableState<Boolean>,
      private val stateB: MutableState<Boolean>
) : (DisposableEffectScope) -> DisposableEffectResult {
      override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
            val observer = PlayerLifecycleObserver(
                  stateA, stateB, player
            )


            lifecycleOwner.lifecycle.addObserver(observer)


            // The result carries the same owner and the same observer instance that was added, and
            // Compose runs its dispose step when the effect leaves composition or restarts.
            return LifecycleObserverDisposable(lifecycleOwner, observer)
      }
}
