/*
 * Plays a single scale pulse when shouldPulse is true. It waits 300 ms, then animates to 0.5 and
 * back to 1 at 200 ms each, so the pulse takes about 700 ms.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.language

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay

suspend fun pulse(
    shouldPulse: Boolean,
    scale: Animatable<Float, AnimationVector1D>
) {
    if (!shouldPulse) return
    delay(30*10)
    repeat(1) {
        scale.animateTo(0.5f, tween(200))
        scale.animateTo(1f, tween(200))
    }
}
