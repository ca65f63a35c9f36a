/*
 * Finds the sticker layers that needsScaleMigration flags and measures each one's image with
 * probeStickerSize. It then calls the view model's moveSticker with the layer id, the measured
 * size and either a recomputed scale or null, and logs the result. A layer is skipped, with no
 * moveSticker call, when it has no image URL, the URL does not resolve, or the size probe fails.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers

import android.content.Context
import models.StickerModel
import app.util.DebugLog
import app.util.UiUtils

suspend fun migrateStickerScales(
    context: Context,
    model: StickerViewModel,
    layers: List<StickerModel>,
    canvasWidth: Int,
    canvasHeight: Int,
    referenceScale: Float
) {

    if (layers.none { needsScaleMigration(it) }) return
    // A zero or negative canvas is rejected because canvasWidth is a divisor in the full-scale
    // formula below.
    if (canvasWidth <= 0 || canvasHeight <= 0) return

    val legacyLayers = layers.filter { needsScaleMigration(it) }
    legacyLayers.forEach { layer ->
        val imagePath = layer.imageUrl ?: return@forEach
        val resolved = UiUtils.resolveAssetUrl(imagePath) ?: return@forEach
        val (imageWidth, imageHeight) = probeStickerSize(context, resolved) ?: return@forEach

        val layerId = layer.localId
        val displayName = layer.name
        val legacyScale = layer.scale

        // Worked example: referenceScale 300, legacy scale 1, canvas 1080x1920 and image width 500
        // give 300*1*1920/(1080*500) ≈ 1.067. The image width is always positive here because the
        // probe returns null otherwise.
        if (layer.isFullscale) {
            // Rescale the legacy value against the probed image width
            val migratedScale = referenceScale * legacyScale * canvasHeight / (canvasWidth * imageWidth)
            model.moveSticker(layerId, imageWidth, imageHeight, migratedScale)
            DebugLog.write(
                "STICKER_SCALE_MIGRATION",
                buildString {
                    append(displayName)
                    append(": legacy scale ")
                    append(legacyScale)
                    append(" -> ")
                    append(migratedScale)
                    append(", image ")
                    append(imageWidth)
                    append("x")
                    append(imageHeight)
                }
            )
        } else {
            // Layers that are not full-scale were flagged only for a missing or non-positive size,
            // so they get the probed size and a null scale.
            model.moveSticker(layerId, imageWidth, imageHeight, null)
            DebugLog.write(
                "STICKER_SCALE_MIGRATION",
                "$displayName: image size ${imageWidth}x$imageHeight, scale $legacyScale"
            )
        }
    }
}
