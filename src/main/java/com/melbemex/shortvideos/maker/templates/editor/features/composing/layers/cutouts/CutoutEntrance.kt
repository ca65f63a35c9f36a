package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.cutouts

import editor.models.CutoutLayer

/**
 * Where a cut-out stands while it enters: its scale, and its shift from its place as fractions of
 * the frame (x to the right, y down).
 */
class CutoutEntrance(val scale: Float, val shiftX: Float, val shiftY: Float)

/** How long the layer's entrance lasts: its animation's duration in frames of the 30 fps composition (20 unless given). */
val CutoutLayer.entranceMillis: Int get() = (animation?.duration ?: 20) * 1000 / 30

/**
 * The layer at [progress] (0 to 1) of its entrance, by its animation's name (the view model's
 * transition names): a zoom grows or shrinks it to its size, Bounce grows it with a bounce, the
 * others slide it in from that side or corner; other names show it at once.
 */
fun CutoutLayer.entranceAt(progress: Float): CutoutEntrance {
    val name = animation?.name
    val p = progress.coerceIn(0f, 1f)
    val rest = 1f - p
    val scale = when (name) {
        "Zoom In" -> p
        "Bounce" -> bounce(p)
        "Zoom Out" -> 1f + rest
        else -> 1f
    }
    val fromX = when (name) {
        "Left To Right", "Bottom Left", "Top Left" -> -1f
        "Right To Left", "Bottom Right", "Top Right" -> 1f
        else -> 0f
    }
    val fromY = when (name) {
        "Top To Bottom", "Top Left", "Top Right" -> -1f
        "Bottom To Top", "Bottom Left", "Bottom Right" -> 1f
        else -> 0f
    }
    return CutoutEntrance(scale, fromX * rest + ((position?.x ?: 0.5f) - 0.5f), fromY * rest + ((position?.y ?: 0.5f) - 0.5f))
}

/** Falls past the end and bounces back, settling at 1. */
private fun bounce(t: Float): Float = when {
    t < 1 / 2.75f -> 7.5625f * t * t
    t < 2 / 2.75f -> (t - 1.5f / 2.75f).let { 7.5625f * it * it + 0.75f }
    t < 2.5f / 2.75f -> (t - 2.25f / 2.75f).let { 7.5625f * it * it + 0.9375f }
    else -> (t - 2.625f / 2.75f).let { 7.5625f * it * it + 0.984375f }
}
