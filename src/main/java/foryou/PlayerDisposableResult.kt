package foryou

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.media3.transformer.CompositionPlayer

/**
 * Releases the player held in [playerState] when the effect leaves composition, and clears the
 * state so no later seek reaches the released instance.
 */
class PlayerDisposableResult(private val playerState: MutableState<*>) : DisposableEffectResult {
    override fun dispose() {
        (playerState.value as CompositionPlayer?)?.release()
        @Suppress("UNCHECKED_CAST")
        (playerState as MutableState<CompositionPlayer?>).value = null
    }
}
