package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.effects

import androidx.media3.common.util.GlProgram
import editor.models.EffectLayer

// A labelled shader uniform bound to an effect layer
data class UniformE(
    val label: String,
    val apply: (EffectLayer, GlProgram) -> Unit,
    val getValue: (EffectLayer) -> Any
)
