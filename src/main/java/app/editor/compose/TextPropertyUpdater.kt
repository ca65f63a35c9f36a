/*
 * Routes one colour-sheet callback by the updateTo string. "opacity" and "radius" pass the hue and
 * saturation changes to setPosition. "all" sets the "Background" colour. "color" does the same
 * after an extra setPosition for one specific value. Any other updateTo changes no layer.
 * isLooping then decides whether the colour sheet state is reset.
 */
package app.editor.compose

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts.TextViewModel

// Dispatches background updates of the text layer depending on updateTo.
class TextPropertyUpdater(
    private val uiControls: UIStateControlsViewModel,
    private val textViewModel: TextViewModel
) : (String?, Float, Float, Float, String, Boolean) -> Unit {
    override fun invoke(
        color: String?,
        hueChange: Float,
        saturationChange: Float,
        brightnessChange: Float,
        updateTo: String,
        isLooping: Boolean
    ) {
        when (updateTo) {
            "opacity", "radius" -> {
                textViewModel.setPosition(hueChange, saturationChange)
            }

            "all" -> {
                if (color != null) {
                    textViewModel.setColor("Background", color)
                }
            }

            "color" -> {
                if (color != null) {
                    // This one value first triggers setPosition and is then still passed to
                    // setColor as the Background colour.
                    if (color == "remove@2") {
                        textViewModel.setPosition(hueChange, saturationChange)
                    }
                    textViewModel.setColor("Background", color)
                }
            }
        }
        if (isLooping) {
            uiControls.isColorSheetEnabled.value = Pair(null, false)
        }
    }
}
