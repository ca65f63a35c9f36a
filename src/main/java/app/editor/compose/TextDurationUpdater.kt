/*
 * Acts as a callback that takes a layer index, an optional start and end pair, and a close flag. A
 * non-null pair replaces startTime and endTime on the target layer: the list is copied, changed
 * and written back. Either half of the pair may be null and is stored as null. A null pair changes
 * nothing, and the duration sheet is hidden only when isLooping is true.
 */
package app.editor.compose

import app.util.DebugLog
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts.TextViewModel

// Sets the start and end time of a text layer.
class TextDurationUpdater(
    private val uiControls: UIStateControlsViewModel,
    private val textViewModel: TextViewModel
) : (Int, Pair<Float?, Float?>?, Boolean) -> Unit {
    override fun invoke(selectedIndex: Int, timeRange: Pair<Float?, Float?>?, isLooping: Boolean) {
        if (timeRange != null) {
            val textLayers = textViewModel.textLayers
            // -1 stands for the currently selected text layer
            var index: Int? = selectedIndex
            if (selectedIndex == -1) {
                // For example, if findSelectedIndex returns 1, then -1 resolves to index 1. An
                // index of 5 on a three-layer list fails the range check below and is dropped
                // without the log.
                index = textViewModel.findSelectedIndex()
            }
            if (index != null) {
                if (textLayers.value.isNotEmpty() && index >= 0 && index < textLayers.value.size) {
                    val list = textLayers.value.toMutableList()
                    if (index >= 0 && index < list.size) {
                        list[index] = list[index].copy(
                            startTime = timeRange.first,
                            endTime = timeRange.second
                        )
                    }
                    textLayers.value = list
                }
            } else {
                DebugLog.log("TEXT_VM_LOG", "No selected index for selected text")
            }
        }
        if (isLooping) {
            uiControls.isDurationBottomSheetEnabled.value = false
        }
    }
}
