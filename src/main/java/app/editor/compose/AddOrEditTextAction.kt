/*
 * Commits the text typed in the editor when the user confirms it. This object is invoked as a
 * no-argument function. In "add-edit" mode it writes the typed text into the selected text layer.
 * In any other mode it appends a new, selected text layer that sits above every existing text and
 * sticker layer. Both paths then close text editing, clear the pending text, show the stickers UI
 * again and hide the keyboard.
 */
package app.editor.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.StickerViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts.TextViewModel
import editor.models.TextLayer
import java.util.UUID
import app.util.DebugLog
import org.koin.core.context.GlobalContext

class AddOrEditTextAction(
    private val controlsViewModel: UIStateControlsViewModel,
    private val textViewModel: TextViewModel,
    private val textState: MutableState<TextFieldValue>,
    private val topY: Double,
    private val softwareKeyboard: SoftwareKeyboardController?
) : () -> Unit {
    override fun invoke() {
        // Only the exact tag "add-edit" counts as editing. Any other tag, "add" included, takes
        // the add branch.
        val isEditing = (controlsViewModel.isTextEditingEnabled.value.second.equals("add-edit"))
        if (isEditing) {
            val editingText = textState
            val layers = textViewModel.textLayers
            val selectIndex = textViewModel.findSelectedIndex()
            // When no layer is selected the content is left unchanged, but the editing state is
            // still closed below.
            if (selectIndex != null) {
                val updatedLayers = layers.value.toMutableList()
                updatedLayers[selectIndex] = updatedLayers[selectIndex].copy(content = editingText.value.text)
                // The whole list is copied and reassigned, so the holder receives a new list
                // value.
                layers.value = updatedLayers
                DebugLog.write("TEXT_VM_LOG","editText: index" + selectIndex  + " " + layers.value.get(selectIndex))
            }
        } else {
            val layers = textViewModel.textLayers
            // The index is the count of text layers before the append. For example, 2 text layers
            // and 3 stickers give the new layer zIndex 5.
            val index = textViewModel.textLayers.value.size
            val bot = GlobalContext.get().get<StickerViewModel>()
            // New text goes above all existing text and sticker layers
            val zIndex =  bot.stickersReadOnly.value.size + index
            val newLayer =
                TextLayer(
                    layerId = "text_layer_${UUID.randomUUID()}",
                    content = textState.value.text,
                    positionX = .2f,
                    positionY = 0.45f,
                    fonts = TextLayer.Font("Roboto", "Roboto", "Local"),
                    zIndex = zIndex.toFloat(),
                    fontSize = 18f,
                    fontColor = "#ffffff",
                    isSelected = true

                    )
            // Existing layers are deselected in place before the append, so the new layer is the
            // only one with isSelected set.
            layers.value.forEach { it.isSelected = false }
            layers.value = layers.value + newLayer
            textViewModel.selectedLayer.value = newLayer
            // This is read after the append, so lastIndex points at the new layer. With 2 earlier
            // layers it is 2.
            textViewModel.selectedIndex.intValue = textViewModel.textLayers.value.lastIndex
        }
        // This runs after both branches and resets the mode to "add".
        controlsViewModel.isTextEditingEnabled.value = Pair(false, "add")
        controlsViewModel.existingText.value = null
        controlsViewModel.isStickersUIVisible.value = true
        softwareKeyboard?.hide()
    }
}
