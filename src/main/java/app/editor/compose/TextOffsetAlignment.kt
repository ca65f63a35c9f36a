/*
 * Turns a text layer's relative position into a pixel offset.
 */
package app.editor.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import editor.models.TextLayer
import kotlin.math.roundToInt

class TextOffsetAlignment(
    private val layer: TextLayer,
    private val size: Long,
    private val sizeState: MutableState<Size>
) : (Density) -> IntOffset {
    override fun invoke(
        density: Density
    ): IntOffset {
        val isCaption = layer.isCaption == true
        val posY = layer.positionY
        val posX = layer.positionX
        // The packed size holds the horizontal factor in its upper 32 bits and the vertical factor
        // in its lower 32 bits.
        val scaleX = ((size shr 32) shr 0).toInt()
        val scaleY = (size and 4294967295L).toInt()

        // Captions are centred on their position, other texts start at it.
        val xPos = if ( isCaption ) {
            ( ( posX ?: 0.5f ) * scaleX - ( sizeState.value.width / 2f ) ).roundToInt()
        } else {
            ( ( posX ?: 0f ) * scaleX ).roundToInt()
        }

        // Captions default to 0.85 of the height. Example: posY 0.85, height factor 1920 and a
        // measured height of 100 give 1632 − 50 = 1582.
        val yPos = if ( isCaption ) {
            ( ( posY ?: 0.85f ) * scaleY - ( sizeState.value.height / 2f ) ).roundToInt()
        } else {
            ( ( posY ?: 0f ) * scaleY ).roundToInt()
        }

        return IntOffset( xPos, yPos )
    }
}
