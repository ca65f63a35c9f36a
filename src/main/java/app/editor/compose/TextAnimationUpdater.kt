/*
 * Acts as the callback of the animation picker. A non-null animType is written to the layer at
 * selectedTextIndex as animationLoop, with isStarted as animationOut. For global captions the same
 * values go to updateMatchingLayers inside a TextAnimationAction. With no selected index, the
 * local edit is skipped and logged, but the matching update still runs. isLooping alone decides
 * whether the picker is hidden, even when animType is null.
 */
package app.editor.compose

import animations.TextAnimationAction
import app.util.DebugLog
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts.TextViewModel
import editor.models.TextLayer

// Applies the picked animation to the selected text layer and, for global captions, to the matching layers.
class TextAnimationUpdater(
    private val textLayer: TextLayer?,
    private val uiControls: UIStateControlsViewModel,
    private val textViewModel: TextViewModel
) : (String?, Int?, Boolean) -> Unit {
    override fun invoke(animType: String?, isStarted: Int?, isLooping: Boolean) {
        if (animType != null) {
            val textLayers = textViewModel.textLayers
            val index = textViewModel.selectedTextIndex
            if (index != null) {
                if (textLayers.value.isNotEmpty() && index >= 0 && index < textLayers.value.size) {
                    val list = textLayers.value.toMutableList()
                    if (index >= 0 && index < list.size) {
                        // Clearing startPhase, endPhase and durationPhase means a newly picked
                        // animation drops any phase values set earlier on this layer.
                        list[index] = list[index].copy(
                            animationLoop = animType,
                            animationOut = isStarted,
                            startPhase = null,
                            endPhase = null,
                            durationPhase = null
                        )
                    }
                    textLayers.value = list
                }
            } else {
                DebugLog.log("TEXT_VM_LOG", "No selected index for selected text")
            }
            if (textLayer?.isGlobalPositionSent == true) {
                // The matching layers get a TextAnimationAction built with 1, the picked type and
                // isStarted, not the copy used above.
                textViewModel.updateMatchingLayers(
                    textLayer.captionDetail?.translatedTo,
                    TextAnimationAction(1, animType, isStarted)
                )
            }
        }
        if (isLooping) {
            uiControls.animationPickerVisible.value = false
        }
    }
}
