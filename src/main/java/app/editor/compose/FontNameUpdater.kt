/*
 * Acts as a two-argument callback for a font pick. When both path and name are present, it
 * rewrites the font of the layer at selectedTextIndex in textLayers. For global captions it then
 * forwards a TextFontLayerAction to updateMatchingLayers. These two updates run independently, so
 * the matching update still runs when no index is selected. A null path or name only hides the
 * font picker and changes no layer.
 */
package app.editor.compose

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts.TextViewModel
import editor.models.TextLayer
import fonts.TextFontLayerAction

// Applies the picked font to the selected text layer; a missing font closes the font picker.
class FontNameUpdater(
    private val textLayer: TextLayer?,
    private val uiControls: UIStateControlsViewModel,
    private val textViewModel: TextViewModel
) : (String?, String?) -> Unit {
    override fun invoke(fontPath: String?, fontName: String?) {
        if (fontPath != null && fontName != null) {
            val textLayers = textViewModel.textLayers
            val targetIndex = textViewModel.selectedTextIndex
            if (targetIndex != null) {
                if (textLayers.value.isNotEmpty() && targetIndex >= 0 && targetIndex < textLayers.value.size) {
                    // Retried until the new list replaces the list it was built from.
                    do {
                        val oldList = textLayers.value
                        val newList = oldList.toMutableList()
                        // The index is checked again against the list read in this pass, because a
                        // retry may see a shorter list than the outer check did. If it is out of
                        // range, the unchanged copy is offered.
                        if (targetIndex >= 0 && targetIndex < oldList.size) {
                            val layer = oldList[targetIndex]
                            val existingFonts = layer.fonts
                            newList[targetIndex] = layer.copy(fonts = if (existingFonts != null) {
                                // An existing font keeps its other fields and takes only the new
                                // name and path, by position. When there is no font, a new Font is
                                // built with 1 as its third value.
                                existingFonts.copy(fontName, fontPath)
                            } else {
                                TextLayer.Font(fontName, fontPath, 1)
                            })
                        }
                    } while (!textLayers.compareAndSet(oldList, newList))
                }
            }
            if (textLayer?.isGlobalPositionSent == true) {
                val updateExecutor = TextFontLayerAction(fontName, fontPath, 1)
                textViewModel.updateMatchingLayers(
                    textLayer.captionDetail?.translatedTo, updateExecutor
                )
            }
        } else {
            uiControls.fontPickerVisible.value = false
        }
    }
}
