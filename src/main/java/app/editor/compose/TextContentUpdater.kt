/*
 * Acts as the callback of the colour picker state it resets. A non-null value is passed to
 * setColor together with originalText. For a global caption, a TextLayerAction built from the same
 * two strings goes to updateMatchingLayers, keyed by translatedTo. When isLooping is true, the
 * picker state is reset to null and false even if the value was null.
 */
package app.editor.compose

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts.TextViewModel
import editor.models.TextLayer

// Sets the picked value on the text layer and, for global captions, on the matching layers.
class TextContentUpdater(
    private val uiControls: UIStateControlsViewModel,
    private val textViewModel: TextViewModel,
    private val originalText: String,
    private val textLayer: TextLayer?
) : (String?, Boolean) -> Unit {
    override fun invoke(newText: String?, isLooping: Boolean) {
        if (newText != null) {
            textViewModel.setColor(originalText, newText)
            if (textLayer?.isGlobalPositionSent == true) {
                val translatedTo =
                    textLayer.captionDetail?.translatedTo
                textViewModel.updateMatchingLayers(
                    translatedTo,
                    TextLayerAction(
                        originalText,
                        newText
                    )
                )
            }
        }
        if (isLooping) {
            uiControls.colorPickerState.value = Pair(null, false)
        }
    }
}
