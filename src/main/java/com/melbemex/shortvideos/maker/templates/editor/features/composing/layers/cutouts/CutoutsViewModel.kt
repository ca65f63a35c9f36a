package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.cutouts

import app.util.DebugLog
import editor.models.CutoutLayer
import editor.models.CutoutLayerAnimation
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent

class CutoutsViewModel : BaseViewModel(), KoinComponent {

    private val layers = MutableStateFlow<List<CutoutLayer>>(emptyList())

    /**
     * Returns the mutable flow itself, so callers can also write the layers.
     */
    fun getLayersFlow() = layers

    val transitionNames = listOf(
        "Zoom Out",
        "Left To Right",
        "Right To Left",
        "Bottom To Top",
        "Top To Bottom",
        "Zoom In",
        "Bounce",
        "Bottom Left",
        "Bottom Right",
        "Top Left",
        "Top Right"
    )

    fun clearLayers() {
        DebugLog.write("CUSTOM_VM_LOG", "removeAll: clearing ${layers.value.size} layers")
        layers.value = emptyList()
    }

    fun setLayers(newLayers: List<CutoutLayer>) {
        DebugLog.write("CUSTOM_VM_LOG", "setLayers: setting ${newLayers.size} layers — ${newLayers.joinToString { it.name }}")
        // Only names exactly equal to an entry in transitionNames are changed. An existing
        // animation keeps its other fields and takes the layer name; a missing one is created from
        // the name alone. Other layers keep their animation as is, even when it is null.
        val fixed = newLayers.map { original ->
            val anim = original.animation
            // Layers named after a transition get an animation carrying that name
            val newAnim = if (original.name in transitionNames) {
                anim?.copy(name = original.name) ?: CutoutLayerAnimation(name = original.name)
            } else {
                anim
            }
            original.copy(animation = newAnim)
        }
        layers.value = fixed
        DebugLog.write("CUSTOM_VM_LOG", "setLayers: done, totalLayers=" + layers.value.size)
    }
}
