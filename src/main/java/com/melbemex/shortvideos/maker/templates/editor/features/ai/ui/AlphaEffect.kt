package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableIntState

/**
 * The slot row's highlight (MediaListItem's effect keyed on its selection): a slot that the
 * generate button points at (the first one still empty) blinks twice, then the highlight is
 * cleared so the next click can point at it again. An unselected slot stays opaque.
 */
class AlphaEffect(
    private val isSelect: Boolean,
    private val alpha: Animatable<Float, AnimationVector1D>,
    private val selectedIndex: MutableIntState
) {
    suspend fun run() {
        if (!isSelect) {
            alpha.snapTo(1.0f)
            return
        }
        repeat(2) {
            alpha.animateTo(0.3f, tween(250))
            alpha.animateTo(1.0f, tween(250))
        }
        selectedIndex.intValue = -1
    }
}
