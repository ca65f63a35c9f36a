package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers

/**
 * The kind of a sticker animation: entrance, exit, loop or frame animation; NULL holds the
 * directional and scale entrances, NONE means no animation.
 */
enum class AnimationPhase { IN, OUT, LOOP, FRAMES, NONE, NULL }
