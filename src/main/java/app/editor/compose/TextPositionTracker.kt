/*
 * Handles layout callbacks for a text layer. Each call stores the measured size in two states. On
 * the first call for a layer, the layer's pixel position and measured size are reported through
 * onChanged and the layer is marked as sent. Later calls for single-line texts that are not
 * captions report again only when the drawn size differs from the saved size. Both reports are
 * also written to the debug log.
 */
package app.editor.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize
import app.util.DebugLog
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import editor.models.TextLayer
import kotlin.math.abs

class TextPositionTracker(
    private val layer: TextLayer,
    private val onChanged: ( Offset, Size ) -> Unit,
    private val size: Long,
    private val viewModel: UIStateControlsViewModel,
    private val positionState: MutableState<Size>,
    private val sizeState: MutableState<IntSize>
) : ( LayoutCoordinates ) -> Unit {
    override fun invoke(
        coordinates: LayoutCoordinates
    ) {
        // The size is stored before onChanged runs, so the callback receives the measurement from
        // this layout pass.
        positionState.value = Size(
            coordinates.size.width.toFloat(),
            coordinates.size.height.toFloat()
        )
        sizeState.value = coordinates.size

        if ( !layer.isGlobalPositionSent ) {
            val color = layer.content
            val x = layer.positionX
            val y = layer.positionY
            val w = layer.width
            val h = layer.height

            // Relative positions are multiplied by the upper and lower 32-bit halves of the packed
            // size. A missing position counts as 0.
            val xPos = (x ?: 0f) * ( ( size shr 32 ).toInt() )
            val yPos = (y ?: 0f) * ( ( size and 4294967295L ).toInt() )

            onChanged(
                Offset( xPos, yPos ),
                positionState.value
            )
            // Once this flag is set, later calls take the resync branch.
            layer.isGlobalPositionSent = true

            val s = layer.scale
            val pos = positionState.value

            val b = StringBuilder( "onGloballyPositioned:" )
            b.append( color )
            b.append( ", xy=" )
            b.append( x )
            b.append( ":" )
            b.append( y )
            b.append( ", wh=" )
            b.append( w )
            b.append( ":" )
            b.append( h )
            b.append( ", scale=" )
            b.append( s )
            b.append( ", " )
            b.append( pos )

            val f2 = b.toString()
            DebugLog.logMessage( f2 )
        } else if ( layer.isCaption != true ) {
            // Null content becomes the text "null", which counts as one line.
            val trimmed = "${layer.content}".lines()
            val count = trimmed.count { it.length > 0 }

            // Only single-line texts resync their saved size with the drawn one.
            if ( count <= 1 ) {
                // A resync needs all of the following: the view model is not busy by either check,
                // the layer is not selected, the drawn size is positive, and the width or height
                // differs from the saved value by more than one pixel. Example: a saved width of
                // 200 and a drawn width of 202 triggers it, while 201 does not.
                if ( !viewModel.busyState.value
                     && !layer.isSelected
                     && !viewModel.isBusy()
                     && (
                        coordinates.size.width > 0
                        && coordinates.size.height > 0
                ) && (
                    abs( coordinates.size.width - ( layer.width ?: 0f ) ) > 1f ||
                    abs( coordinates.size.height - ( layer.height ?: 0f ) ) > 1f
                        ) ) {
                    val drawnSize = coordinates.size.toString()

                    val b = StringBuilder( "${layer.content}: saved=" )
                    b.append( layer.width )
                    b.append( "x" )
                    b.append( layer.height )
                    b.append( " → drawn=" )
                    b.append( drawnSize )

                    DebugLog.logTagged( "TEXT_SIZE_SYNC_LOG", b.toString() )

                    val xPos = (layer.positionX ?: 0f) * ( ( size shr 32 ).toInt() )
                    val yPos = (layer.positionY ?: 0f) * ( ( size and 4294967295L ).toInt() )

                    onChanged(
                        Offset( xPos, yPos ),
                        positionState.value
                    )
                }
            }
        }
    }
}
