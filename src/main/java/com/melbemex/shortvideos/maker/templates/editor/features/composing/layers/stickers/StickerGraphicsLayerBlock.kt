/*
 * Applies the uniform scale to a graphics layer and mirrors the sticker by negating that scale on
 * a flipped axis, so flipX with scale 2 gives scaleX -2.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers

import androidx.compose.ui.graphics.GraphicsLayerScope
import editor.models.StickerLayer
import kotlin.jvm.functions.Function1

internal class StickerGraphicsLayerBlock(
    private val scale: Float,
    private val sticker: StickerLayer
) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(layerScope: GraphicsLayerScope) {
        layerScope.scaleX = (if (sticker.flipX) -1.0f else 1.0f) * scale
        layerScope.scaleY = scale * (if (sticker.flipY) -1.0f else 1.0f)
    }
}
