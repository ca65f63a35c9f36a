/*
 * Applies a text layer change reported from the canvas. It stores the reported bounds, sets the
 * changed layer as the view model's selected layer and, when a valid index is selected, merges the
 * new position, size, scale and rotation into that entry of the text layer flow. The merge copies
 * the old layer, so its other fields stay as they were, and the stored result is then logged.
 */
package app.editor

import androidx.compose.runtime.MutableState
import app.util.DebugLog
import app.util.UiUtils
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts.TextViewModel
import editor.models.TextLayer
import geometry.DurationValue
import kotlinx.coroutines.flow.update
import unit.Dimensions

class TextLayerUpdateAction(
    private val textViewModel: TextViewModel,
    private val boundsState: MutableState<Dimensions>
) : (TextLayer, DurationValue) -> Unit {

    override fun invoke(updated: TextLayer, canvasBounds: DurationValue) {
        // The bounds hold two packed floats; they are truncated to whole pixels and packed again as ints
        val packedBounds = canvasBounds.packedValue
        // For packed floats 1080.7 and 1920.4 this gives 1080 and 1920, stored as 1080 shl 32 or
        // 1920.
        val boundsWidth = Float.fromBits((packedBounds shr 32).toInt()).toInt()
        val boundsHeight = Float.fromBits((packedBounds and 0xFFFFFFFFL).toInt()).toInt()
        boundsState.value = Dimensions(boundsWidth.toLong() shl 32 or (boundsHeight.toLong() and 0xFFFFFFFFL))
        textViewModel._selectedLayer.value = updated

        // -1 means no layer is selected, and then only the bounds and the selected layer are
        // updated.
        if (textViewModel.selectedIndex.intValue != -1) {
            val layerId = textViewModel.selectedIndex.intValue
            val flow = textViewModel._textLayers

            // Returns early when the index does not fit the list, after the bounds and the
            // selection were already written.
            if (flow.value.isEmpty() || layerId !in flow.value.indices) return

            flow.update { currentList ->
                val mutableList = currentList.toMutableList()
                // Checked again inside update, since update may rerun the lambda on a newer list
                // if another writer changed it in between.
                if (layerId in mutableList.indices) {
                    val oldLayer = currentList[layerId]

                    // Positions are rounded to three decimals and kept from the old layer when
                    // missing; scale is copied as given, even null, while rotation falls back to
                    // the old value.
                    val updatedLayer = oldLayer.copy(
                        positionX = updated.positionX
                            ?.let { UiUtils.roundFloatToThreeDecimals(it) }
                            ?: oldLayer.positionX,
                        positionY = updated.positionY
                            ?.let { UiUtils.roundFloatToThreeDecimals(it) }
                            ?: oldLayer.positionY,
                        // A missing size stays missing; only a non-positive one falls back to the old value
                        width = updated.width?.let { if (it > 0f) it else oldLayer.width },
                        height = updated.height?.let { if (it > 0f) it else oldLayer.height },
                        scale = updated.scale,
                        rotation = updated.rotation
                            ?: oldLayer.rotation
                    )

                    mutableList[layerId] = updatedLayer
                }
                mutableList
            }

            DebugLog.write(
                "TEXT_VM_LOG",
                "textOut->offset-output-after ${layerId}:" +
                        flow.value[layerId].content +
                        ", x:y=${flow.value[layerId].positionX}y=${flow.value[layerId].positionY}, w:h=${flow.value[layerId].width}=${flow.value[layerId].height}"
            )
        }
    }
}
