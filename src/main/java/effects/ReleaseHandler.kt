package effects

import androidx.compose.ui.geometry.Offset
import androidx.media3.exoplayer.ExoPlayer

/**
 * A tap callback that ignores where the tap landed and hands [player] to [onRelease]. The AI
 * template preview builds it with kind 1 for its single tap.
 */
class ReleaseHandler(
    val kind: Int,
    private val onRelease: (ExoPlayer) -> Unit,
    private val player: ExoPlayer
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) = onRelease(player)
}
