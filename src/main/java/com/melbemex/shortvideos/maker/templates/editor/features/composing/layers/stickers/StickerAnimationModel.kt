/*
 * Describes a sticker animation option: name, phase, default duration, and a loop flag that is
 * false unless given.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers

data class StickerAnimationModel(
    val name: String,
    val category: AnimationPhase,
    val defaultDuration: Int,
    val loop: Boolean = false,
)
