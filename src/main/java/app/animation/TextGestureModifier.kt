/*
 * Builds the gesture modifier for a text layer by calling the Compose composer directly. Inside
 * one replace group it keeps state holders for offset, rotation, scale and font size, and reseeds
 * each from the layer when the selection key changes. It then builds a TextGestureHandler over
 * those states and attaches it with pointerInput, keyed on the same source and selection pair.
 */
package app.animation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.IntSize
import editor.models.TextLayer

internal class TextGestureModifier(
    private val textLayer: TextLayer,
    private val containerSize: IntSize,
    private val onScaleChange: (Float) -> Unit,
    private val positionProvider: () -> IntSize,
    private val onTransform: (Offset, Size) -> Unit,
    private val onLayerUpdate: (TextLayer, Size) -> Unit
) : (Modifier, Composer, Int) -> Modifier {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        // Every slot read below belongs to this group, which must be closed by endReplaceGroup
        // before returning.
        composer.startReplaceGroup(-1722979038)
        // Changing either the source or the selection flag resets all four states and restarts the
        // gesture coroutine.
        val gestureKey = textLayer.sourceUrl to textLayer.isSelected

        // Initial offset based on saved position
        val offsetKeysChanged = composer.changed(gestureKey) or composer.changed(containerSize)
        // rememberedValue returns the next slot in call order, so the order of these blocks must
        // stay fixed across compositions.
        var offsetSlot = composer.rememberedValue()
        if (offsetKeysChanged || offsetSlot === Composer.Empty) {
            // Offset is also reseeded when the container size changes, since it is stored in
            // pixels.
            offsetSlot = mutableStateOf(
                if (textLayer.isCaption == true) {
                    // Captions with no saved position default to the horizontal center near the
                    // bottom: in 1080 by 1920 that is (540, 1632).
                    Offset(
                        (textLayer.positionX ?: 0.5f) * containerSize.width,
                        (textLayer.positionY ?: 0.85f) * containerSize.height
                    )
                } else {
                    val width = containerSize.width
                    val height = containerSize.height

                    // Other layers with no saved position start at the top-left corner.
                    Offset(
                        (textLayer.positionX ?: 0f) * width,
                        (textLayer.positionY ?: 0f) * height
                    )
                }
            )
            composer.updateRememberedValue(offsetSlot)
        }
        val offsetState = offsetSlot as MutableState<Offset>

        val rotationKeyChanged = composer.changed(gestureKey)
        var rotationSlot = composer.rememberedValue()
        if (rotationKeyChanged || rotationSlot === Composer.Empty) {
            rotationSlot = mutableFloatStateOf(textLayer.rotation?.toFloat() ?: 0f)
            composer.updateRememberedValue(rotationSlot)
        }
        val rotationState = rotationSlot as MutableFloatState

        val scaleKeyChanged = composer.changed(gestureKey)
        var scaleSlot = composer.rememberedValue()
        if (scaleKeyChanged || scaleSlot === Composer.Empty) {
            scaleSlot = mutableFloatStateOf(textLayer.scale)
            composer.updateRememberedValue(scaleSlot)
        }
        val scaleState = scaleSlot as MutableFloatState

        val fontSizeKeyChanged = composer.changed(gestureKey)
        var fontSizeSlot = composer.rememberedValue()
        if (fontSizeKeyChanged || fontSizeSlot === Composer.Empty) {
            // A layer without a font size starts at 14.
            fontSizeSlot = mutableFloatStateOf(textLayer.fontSize ?: 14f)
            composer.updateRememberedValue(fontSizeSlot)
        }
        val fontSizeState = fontSizeSlot as MutableFloatState

        // The handler is rebuilt when the layer instance, any state object or any callback
        // changes.
        val handlerKeysChanged = composer.changedInstance(textLayer) or composer.changed(offsetState) or
            composer.changed(rotationState) or composer.changed(fontSizeState) or composer.changed(scaleState) or
            composer.changed(onScaleChange) or composer.changed(positionProvider) or composer.changed(onTransform) or
            composer.changed(onLayerUpdate) or composer.changed(containerSize)
        var handlerSlot = composer.rememberedValue()
        if (handlerKeysChanged || handlerSlot === Composer.Empty) {
            // The scale state is passed as the handler's widthState, so pinch zoom multiplies the
            // layer's scale.
            handlerSlot = TextGestureHandler(
                textLayer = textLayer,
                onScaleChange = onScaleChange,
                positionProvider = positionProvider,
                onTransform = onTransform,
                onLayerUpdate = onLayerUpdate,
                containerSize = containerSize,
                offsetState = offsetState,
                rotationState = rotationState,
                fontSizeState = fontSizeState,
                widthState = scaleState
            )
            composer.updateRememberedValue(handlerSlot)
        }
        // The cast works because a function taking PointerInputScope and a function with that
        // receiver have the same runtime shape.
        val gestureHandler = handlerSlot as suspend PointerInputScope.() -> Unit

        val result: Modifier = modifier.pointerInput(
            gestureKey,
            gestureHandler
        )
        composer.endReplaceGroup()
        return result
    }
}
