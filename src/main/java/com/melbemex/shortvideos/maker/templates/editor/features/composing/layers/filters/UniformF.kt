/*
 * Pairs a label with functions that write FilterLayer values into a GlProgram and read them.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.filters

import androidx.media3.common.util.GlProgram
import editor.models.FilterLayer

data class UniformF(val label: String, val apply: (FilterLayer, GlProgram) -> Unit, val getValue: (FilterLayer) -> Any?)
