/*
 * Applies one set of in, static and out animation phases to a single text layer in the view
 * model's list, and also to matching caption layers when the given item is a caption. The row is
 * found by layer id, or by the view model's current selection when no id is given. The caption
 * update runs even if no row was found.
 */
package app.editor.compose

import app.util.DebugLog
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts.TextViewModel
import editor.models.AnimationPhase
import editor.models.TextLayer

class TextStyleUpdater(private val viewModel: TextViewModel,private val itemId: String?,private val item: TextLayer?) : (AnimationPhase, AnimationPhase, AnimationPhase) -> Unit {
    override fun invoke(inAnimation: AnimationPhase, static: AnimationPhase, outAnimation: AnimationPhase) {
        val textLayersState = viewModel.textLayers
        val id = itemId
        // A non-null id with no matching layer gives null here and does not fall back to the
        // selection. For example, layers a, b, c with id b give index 1.
        val intValue: Int? = if (id != null) {
            val index = textLayersState.value.indexOfFirst { it.layerId == id }
            if (index >= 0) index else null
        } else {
            viewModel.findSelectedIndex()
        }

        if (intValue != null) {
            val selectedIndex = intValue
            if (textLayersState.value.isNotEmpty() && selectedIndex in 0 until textLayersState.value.size) {
                val copy = textLayersState.value.toMutableList()

                val updated = copy[selectedIndex]


                copy[selectedIndex] = updated.copy(
                    inAnimation = inAnimation,
                    outAnimation = outAnimation,
                    static = static
                )
                // Assigning a fresh list, instead of editing the old one in place, gives the state
                // holder a new value to publish.
                textLayersState.value = copy
            }
        } else {
            DebugLog.write("TEXT_VM_LOG", "No selected index for selected text")
        }

        if (item?.isCaption == true) {
            viewModel.updateMatchingLayers(
                item.captionDetail?.trackType,
                CategorySelectAction(
                    inAnimation = inAnimation,
                    static = static,
                    outAnimation = outAnimation
                )
            )
        }
    }
}
