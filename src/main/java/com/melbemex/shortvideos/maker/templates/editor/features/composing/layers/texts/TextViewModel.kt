package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.IntSize
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.BaseViewModel
import editor.models.TextLayer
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
    val readonlyTextLayers: StateFlow<List<TextLayer>> = textLayers.asStateFlow()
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

    fun clearTexts() {
        textLayers.value = emptyList()
        selectedLayer.value = null
        selectedIndex.intValue = -1
    }
}
