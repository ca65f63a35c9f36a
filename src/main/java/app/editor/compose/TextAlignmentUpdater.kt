/*
 * Acts as the callback of the alignment sheet. A non-null alignment replaces boxAlignment on the
 * layer found by findSelectedIndex: the list is copied, changed and written back to textLayers.
 * For global captions the same copy is applied through updateMatchingLayers. A missing index is
 * only logged. isLooping alone decides whether the sheet state is reset, so a null alignment can
 * still close the sheet.
 */
package app.editor.compose

import app.util.DebugLog
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts.TextViewModel
import editor.models.TextLayer

// Applies the picked box alignment to the selected text layer and, for global captions, to the matching layers.
class TextAlignmentUpdater(
    private val textLayer: TextLayer?,
    private val uiControls: UIStateControlsViewModel,
    private val textViewModel: TextViewModel
) : (String?, Boolean) -> Unit {
    override fun invoke(alignment: String?, isLooping: Boolean) {
        if (alignment != null) {
            val textLayers = textViewModel.textLayers
            val index = textViewModel.findSelectedIndex()
            if (index != null) {
                if (textLayers.value.isNotEmpty() && index >= 0 && index < textLayers.value.size) {
                    val list = textLayers.value.toMutableList()
                    // The range is checked again on the fresh copy, because textLayers.value is
                    // read anew for it.
                    if (index >= 0 && index < list.size) {
                        list[index] = list[index].copy(boxAlignment = alignment)
                    }
                    // This is a plain write, unlike the compare-and-set loop in FontNameUpdater,
                    // so a change made between the read and this write is replaced.
                    textLayers.value = list
                }
            } else {
                DebugLog.log("TEXT_VM_LOG", "No selected index for selected text")
            }
            if (textLayer?.isGlobalPositionSent == true) {
                textViewModel.updateMatchingLayers(
                    textLayer.captionDetail?.translatedTo,
                    { it.copy(boxAlignment = alignment) }
                )
            }
        }
        if (isLooping) {
            uiControls.isAlignmentSheetEnabled.value = Pair(null, false)
        }
    }
}
