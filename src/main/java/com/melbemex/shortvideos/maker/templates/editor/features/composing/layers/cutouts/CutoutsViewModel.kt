package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.cutouts

import android.graphics.Bitmap
import androidx.media3.common.Effect
import androidx.media3.common.OverlaySettings
import androidx.media3.effect.BitmapOverlay
import androidx.media3.effect.OverlayEffect
import androidx.media3.effect.StaticOverlaySettings
import androidx.media3.effect.TextureOverlay
import app.models2.MediaItem2
import app.util.DebugLog
import com.google.common.collect.ImmutableList
import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity
import editor.models.CutoutLayer
import editor.models.CutoutLayerAnimation
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent

class CutoutsViewModel : BaseViewModel(), KoinComponent {

    val layers = MutableStateFlow<List<CutoutLayer>>(emptyList())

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

    /**
     * The export's cut-outs: an overlay for each layer whose cut-out the editor holds
     * (VideoEditingActivity.cutoutCache, by layer index and its clip in [mediaList]), over a
     * canvasWidth x canvasHeight frame where the preview shows it.
     */
    fun createOverlaysEffects(mediaList: List<MediaItem2>, canvasWidth: Int, canvasHeight: Int, templateType: String): List<Effect> {
        val cache = VideoEditingActivity.cutoutCache ?: return emptyList()
        // A template's and an auto cut's clips fill the canvas; the others are fitted inside it.
        val fills = templateType == "Template" || templateType == "Autocut"
        return layers.value.mapIndexedNotNull { index, layer ->
            val clip = mediaList.getOrNull(layer.mediaIndex)?.firstClipSettings ?: return@mapIndexedNotNull null
            val bitmap = cache.getOrLoad(index, clip.stableId) { null } ?: return@mapIndexedNotNull null
            OverlayEffect(ImmutableList.of<TextureOverlay>(CutoutOverlay(bitmap, layer, canvasWidth, canvasHeight, fills)))
        }
    }
}

/**
 * A cut-out over the export's frames: sized as its clip's frame is on the canvas, shown in the
 * layer's time range at its opacity, entering as its animation says ([entranceAt]).
 */
private class CutoutOverlay(
    private val bitmap: Bitmap,
    private val layer: CutoutLayer,
    canvasWidth: Int,
    canvasHeight: Int,
    fills: Boolean,
) : BitmapOverlay() {
    private val size = (canvasWidth / bitmap.width.toFloat()).let { x ->
        (canvasHeight / bitmap.height.toFloat()).let { y -> if (fills) maxOf(x, y) else minOf(x, y) }
    }

    override fun getBitmap(presentationTimeUs: Long): Bitmap = bitmap

    override fun getOverlaySettings(presentationTimeUs: Long): OverlaySettings {
        val startUs = ((layer.startTime ?: 0f) * 1_000_000).toLong()
        val endUs = layer.endTime?.let { (it * 1_000_000).toLong() } ?: Long.MAX_VALUE
        val shown = presentationTimeUs in startUs..endUs
        val entrance = layer.entranceAt((presentationTimeUs - startUs) / (layer.entranceMillis * 1000f).coerceAtLeast(1f))
        return StaticOverlaySettings.Builder()
            .setAlphaScale(if (shown) (layer.opacity ?: 1f).coerceIn(0f, 1f) else 0f)
            .setScale(size * entrance.scale, size * entrance.scale)
            .setBackgroundFrameAnchor(entrance.shiftX * 2, -entrance.shiftY * 2)
            .build()
    }
}
