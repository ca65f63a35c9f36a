/*
 * Draws the editing canvas where text layers and stickers are shown, selected and transformed. It
 * turns the three view models' flows into Compose state and sizes the canvas so its dp size maps
 * back to the output pixel size. It chains gesture modifiers for whichever text layer or sticker
 * is selected, then a centering guideline modifier for the selected text. It hands the layers to
 * LayerItems together with four shared size states, which the gesture code reads back. Tapping
 * empty canvas clears selection in all three view models and reports "nothing selected" through
 * the callbacks.
 */
package app.editor

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.o
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.foundation.layout.Size
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.StickerViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.gestureTransformableSticker
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts.TextViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import gestures.gestureTransformableShared
import gestures.showGuidelinesIfCentered
import editor.models.TextLayer

@Composable
fun layerControls(
    textViewModel: TextViewModel,
    stickerViewModel: StickerViewModel,
    uiStateControlsViewModel: UIStateControlsViewModel,
    pelroLioSelectionViewModel: PelroLioSelectionViewModel,
    outputDimensions: Pair<Int, Int>,
    canvasSize: Long,
    onTextEdit: (TextLayer) -> Unit,
    onTextSelected: (Int, TextLayer?) -> Unit,
    onTextDelete: () -> Unit,
    onStickerSelected: (Int) -> Unit,
    onStickerDelete: () -> Unit
) {

    // collectAsState makes this composable recompose whenever the layer lists or UI controls emit
    // a new value.
    val textLayers = textViewModel.readonlyTextLayers.collectAsState()
    val stickers = stickerViewModel.stickersReadOnly.collectAsState()
    val uiStateControls = uiStateControlsViewModel.uiControls.collectAsState()

    // canvas size in dp for the output pixel dimensions
    val density = LocalDensity.current.density
    val outputWidth = outputDimensions.first
    val outputHeight = outputDimensions.second
    // Dividing by density cancels the dp-to-px conversion, so the canvas is exactly the output
    // size in pixels; for example, 1080 px at density 2.0 gives 540.dp, which renders as 1080 px.
    val canvasWidth = (outputWidth / density).dp
    val canvasHeight = (outputHeight / density).dp

    // These states survive recomposition and are shared with LayerItems; the gesture modifiers
    // read the box sizes through provider lambdas, so they see the latest measured size rather
    // than the value at composition time.
    val textSize = remember { mutableStateOf(Size.Zero) }
    val textBoxSize = remember { mutableStateOf(IntSize.Zero) }
    val stickerSize = remember { mutableStateOf(Size.Zero) }
    val stickerBoxSize = remember { mutableStateOf(IntSize.Zero) }

    val currentTextLayer = textViewModel.selectedLayer.value
    val currentSticker = stickerViewModel.selectedSticker.value

    var canvasModifier = Modifier.o(canvasWidth, canvasHeight)

    // Text gestures attach only while a text layer is selected; onScaleRotate and onUpdate store
    // the new box size so the next gesture starts from it, and onUpdate also writes the changed
    // layer back to the view model.
    if (currentTextLayer != null) {
        canvasModifier =
            canvasModifier.then(
                Modifier.gestureTransformableShared(
                    currentTextLayer,
                    textViewModel.containerSize,
                    textSize.value,
                    boxSizeProvider = { textBoxSize.value },
                    onScaleRotate = { width, height -> textBoxSize.value = IntSize(width, height) },
                    updateFont = { textViewModel.updateFont(it) },
                    onUpdate = { layer, size ->
                        textBoxSize.value = size
                        textViewModel.updateLayer(layer)
                    }
                )
            )
    }

    // Sticker gestures are chained after the text ones, so if both a text layer and a sticker are
    // selected, both modifiers sit on the same Box.
    if (currentSticker != null) {
        canvasModifier =
            canvasModifier.then(
                Modifier.gestureTransformableSticker(
                    currentSticker,
                    stickerViewModel.containerSize,
                    boxSizeProvider = { stickerBoxSize.value },
                    onUpdate = { stickerViewModel.updateSticker(it) }
                )
            )
    }

    // -----------------------------
    // TEXT POSITION GUIDELINE LOGIC
    // -----------------------------
    var guidelineModifier: Modifier = Modifier
    if (currentTextLayer != null) {
        // A null isCaption counts as not a caption.
        val isCaption = currentTextLayer.isCaption == true

        // compute text position (X,Y); captions default to bottom center
        val posX =
            (currentTextLayer.positionX ?: if (isCaption) 0.5f else 0f) *
                    textViewModel.containerSize.width

        // Positions are fractions of the container scaled to pixels; a caption with no positionY
        // in a 1000 px tall container lands at 850, while a non-caption with no position sits at
        // 0.
        val posY =
            (currentTextLayer.positionY ?: if (isCaption) 0.85f else 0f) *
                    textViewModel.containerSize.height

        guidelineModifier =
            Modifier.showGuidelinesIfCentered(
                Offset(posX, posY),
                textSize.value,
                textViewModel.containerSize,
                isCaption
            )
    }

    // With no text selected this chains the empty Modifier, which changes nothing.
    canvasModifier = canvasModifier.then(guidelineModifier)

    Box(
        modifier = canvasModifier.clickable {
            // tapping the empty canvas clears the current selection
            uiStateControlsViewModel.clearSelection()
            textViewModel.clearSelection()
            stickerViewModel.clearSelection()
            // An index of -1 and a null layer tell the callers that nothing is selected.
            onTextSelected(-1, null)
            onStickerSelected(-1)
        }
    ) {
        // The mutable size states are passed down so that measurements made there feed the gesture
        // and guideline modifiers above.
        LayerItems(
            uiStateControlsViewModel,
            textViewModel,
            stickerViewModel,
            outputWidth,
            textLayers.value,
            stickers.value,
            pelroLioSelectionViewModel,
            outputDimensions,
            canvasSize,
            uiStateControls.value,
            onTextSelected,
            onTextDelete,
            onTextEdit,
            onStickerSelected,
            onStickerDelete,
            textSize,
            textBoxSize,
            stickerSize,
            stickerBoxSize
        )
    }
}
