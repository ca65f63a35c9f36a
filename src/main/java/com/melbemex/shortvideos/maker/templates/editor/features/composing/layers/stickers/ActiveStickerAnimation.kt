/*
 * Bundles a running sticker animation's name, phase and progress value.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers

data class ActiveStickerAnimation(
    val name: String,
    val category: AnimationPhase,
    val progress: Float
)
