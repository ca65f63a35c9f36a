package app.scrollanim

import C.G_2
import L.Q_2
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

class AnimatedScrollToItemSuspend(
    private val scrollOffset: Animatable<Float, AnimationVector1D>,
    private val index: Int,
    private val scrollState: Q_2
) {
    suspend fun run() {
        // The offset animation finishes before the jump to the item, and an index of -1 skips the
        // jump.
        scrollOffset.animateTo(
            targetValue = 1f,
            animationSpec = tween(durationMillis = 500, easing = G_2.a)
        )
        if (index != -1) {
            Q_2.f(scrollState, index)
        }
    }
}
