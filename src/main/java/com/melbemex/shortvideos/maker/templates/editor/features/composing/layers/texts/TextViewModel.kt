package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.IntSize
import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionStyle
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.helpers.ui.models.BitmapOverlayModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.BaseViewModel
import editor.models.AnimationPhase
import editor.models.CaptionDetail
import editor.models.TextLayer
import org.koin.core.context.GlobalContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.core.component.KoinComponent

/**
 * The editor's text layers, in drawing order, and the one being edited. Other view models read
 * the layers through [readonlyTextLayers].
 */
class TextViewModel : BaseViewModel(), KoinComponent {
    val textLayers = MutableStateFlow<List<TextLayer>>(emptyList())
    @JvmField
    val readonlyTextLayers: StateFlow<List<TextLayer>> = textLayers.asStateFlow()
    /** The text layers' captured bitmaps, one per distinct bitmap (app.editor.BitmapCaptureHandler adds them). */
    val pendingTextLayers = MutableStateFlow<List<BitmapOverlayModel>>(emptyList())
    val readonlyPendingTextLayers: StateFlow<List<BitmapOverlayModel>> = pendingTextLayers.asStateFlow()
    val selectedLayer = mutableStateOf<TextLayer?>(null)
    val selectedIndex = mutableIntStateOf(-1)
    /** The preview's size in pixels, which the layers' sizes and positions are measured in. */
    var canvasSize: IntSize = IntSize(700, 1200)

    /** The position of the selected layer, or null when none is selected. */
    fun findSelectedIndex(): Int? = textLayers.value.indexOfFirst { it.isSelected }.takeIf { it >= 0 }

    /** Replaces the layers with a template's, none ending after [totalDuration] seconds. */
    fun loadTexts(layers: List<TextLayer>, totalDuration: Float) {
        textLayers.value = layers.map { layer ->
            val end = layer.endTime
            if (end != null && end > totalDuration) layer.copy(endTime = totalDuration) else layer
        }
        selectedLayer.value = null
        selectedIndex.intValue = -1
    }

    fun clearSelection() {
        selectedLayer.value = null
        selectedIndex.intValue = -1
    }

    /** Drops the layer at [index] (the panel's Delete); the selection goes when it was that layer. */
    fun removeTextLayer(index: Int) {
        val removed = textLayers.value.getOrNull(index) ?: return
        textLayers.value = textLayers.value.filterIndexed { i, _ -> i != index }
        if (removed.isSelected || selectedLayer.value?.layerId == removed.layerId) clearSelection()
        else if (index < selectedIndex.intValue) selectedIndex.intValue -= 1
    }

    /** No layer is selected any more (the editor's close). */
    fun deselectAll() {
        textLayers.value = textLayers.value.map { it.copy(isSelected = false) }
        clearSelection()
    }

    fun clearTexts() {
        textLayers.value = emptyList()
        selectedLayer.value = null
        selectedIndex.intValue = -1
    }

    // The text panel's edits (app.editor.compose.TextsUI): each one replaces the given layer (found
    // by its id) with its changed copy, and the selected layer follows it.
    private fun replaceLayer(layer: TextLayer, change: TextLayer.() -> TextLayer) {
        val index = textLayers.value.indexOfFirst { it.layerId == layer.layerId }
        if (index == -1) return
        val updated = textLayers.value[index].change()
        textLayers.value = textLayers.value.toMutableList().also { it[index] = updated }
        if (selectedLayer.value?.layerId == layer.layerId) selectedLayer.value = updated
    }

    /** A global caption's edit: [action] changes every caption layer translated to [translatedTo], and the selected layer follows. */
    fun updateMatchingLayers(translatedTo: String?, action: (TextLayer) -> TextLayer) {
        textLayers.value = textLayers.value.map { if (it.captionDetail != null && it.captionDetail?.translatedTo == translatedTo) action(it) else it }
        val selectedId = selectedLayer.value?.layerId ?: return
        textLayers.value.firstOrNull { it.layerId == selectedId }?.let { selectedLayer.value = it }
    }

    /** Selects the layer at [index] alone, as a tap on its pill in the layer row does. */
    fun selectTextAt(index: Int) {
        if (index !in textLayers.value.indices) return
        textLayers.value = textLayers.value.mapIndexed { i, layer -> layer.copy(isSelected = i == index) }
        selectedLayer.value = textLayers.value[index]
        selectedIndex.intValue = index
    }

    /** Pauses the player ([playPause] false) and opens the text box for a new layer. */
    fun addText(playPause: (Boolean) -> Unit) {
        playPause(false)
        GlobalContext.get().get<UIStateControlsViewModel>().isTextEditingEnabled.value = true to "add-new"
    }

    fun updateAlignment(layer: TextLayer, alignment: String) = replaceLayer(layer) { copy(boxAlignment = alignment) }

    fun updateTextColor(layer: TextLayer, color: String) = replaceLayer(layer) { copy(fontColor = color) }

    fun updateBackgroundColor(layer: TextLayer, color: String) = replaceLayer(layer) { copy(backgroundColor = color) }

    fun updateStrokeColor(layer: TextLayer, color: String) = replaceLayer(layer) { copy(strokeColor = color) }

    /** The background picker's colour, corner radius and opacity, for the selected layer. */
    fun updateBackground(color: String?, radius: Float, opacity: Float, alpha: Float, live: Boolean, done: Boolean) {
        selectedLayer.value?.let { replaceLayer(it) { copy(backgroundColor = color, bgRadius = radius, bgOpacity = opacity) } }
    }

    /** The background's corner radius and opacity for the selected layer (TextPropertyUpdater's "radius" and "opacity"). */
    fun setPosition(radius: Float, opacity: Float) {
        selectedLayer.value?.let { replaceLayer(it) { copy(bgRadius = radius, bgOpacity = opacity) } }
    }

    /** A colour of the selected layer by sheet type, as the colour sheets pick them ("Color", "Stroke", else the background). */
    fun setColor(type: String, color: String) {
        val layer = selectedLayer.value ?: return
        when (type) {
            "Color" -> updateTextColor(layer, color)
            "Stroke" -> updateStrokeColor(layer, color)
            else -> updateBackgroundColor(layer, color)
        }
    }

    fun updateFont(layer: TextLayer, font: TextLayer.Font) = replaceLayer(layer) { copy(fonts = font) }

    /** A slider sheet's value ("Opacity", "Size", "LineSpacing", "Spacing", else the rotation) for the selected layer. */
    fun updateProperty(name: String, value: Float) {
        val layer = selectedLayer.value ?: return
        replaceLayer(layer) {
            when (name) {
                "Opacity" -> copy(opacity = value)
                "Size" -> copy(fontSize = value)
                "LineSpacing" -> copy(lineSpacing = value)
                "Spacing" -> copy(spacing = value)
                else -> copy(rotation = value.toInt())
            }
        }
    }

    /** The animation of one phase ("in", "loop" or "out"); a null name clears it. */
    fun setTextAnimation(layer: TextLayer, phase: String, name: String?, duration: Float) {
        val animation = name?.let { AnimationPhase(id = it, key = it, name = it, duration = duration) }
        replaceLayer(layer) {
            when (phase) {
                "in" -> copy(animationIn = animation)
                "loop" -> copy(animationLoop = animation)
                else -> copy(animationOut = animation)
            }
        }
    }

    /** The layer's one animation and its length in milliseconds, as the motion sheet picks them. */
    fun updateKeyframe(layer: TextLayer, name: String?, durationMillis: Int?) =
        replaceLayer(layer) { copy(animationName = name, animationDuration = durationMillis) }

    fun updateCaptionStyle(layer: TextLayer, style: CaptionStyle) =
        replaceLayer(layer) { copy(captionDetail = (captionDetail ?: CaptionDetail()).copy(captionStyle = style.name)) }
}
