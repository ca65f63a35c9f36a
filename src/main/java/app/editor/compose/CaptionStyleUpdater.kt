/*
 * Acts as the callback for a caption style pick. Every call first writes the new style to the
 * shared MutableState. Then, only when the given layer exists and its isGlobalPositionSent is
 * true, a copy function goes to TextViewModel.updateMatchingLayers, keyed by that layer's
 * translatedTo value.
 */
package app.editor.compose

import androidx.compose.runtime.MutableState
import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionStyle
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts.TextViewModel
import editor.models.CaptionDetail
import editor.models.TextLayer

// Stores the picked caption style and, for global captions, applies it to the matching layers.
class CaptionStyleUpdater(
    private val textLayer: TextLayer?,
    private val style: MutableState<CaptionStyle?>,
    private val textViewModel: TextViewModel
) : (CaptionStyle) -> Unit {
    override fun invoke(newStyle: CaptionStyle) {
        style.value = newStyle
        if (textLayer != null && textLayer.isGlobalPositionSent == true) {
            // A layer with no captionDetail gets a default CaptionDetail before its captionStyle
            // is set to the style's name.
            val updateExecutor: (TextLayer) -> TextLayer = { it.copy(captionDetail = (it.captionDetail ?: CaptionDetail()).copy(captionStyle = newStyle.name)) }
            textViewModel.updateMatchingLayers(textLayer.captionDetail?.translatedTo, updateExecutor)
        }
    }
}
