package shimmer

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Restart mode snaps the band back to the left edge after each 1000 ms sweep instead of reversing
 * it.
 */
@Composable
fun Modifier.shimmer(): Modifier {
    // Gray shades of varying opacity around a white highlight in the middle
    val shimmerColors = remember {
        listOf(
            Color.Gray.copy(alpha = 0.3f),
            Color.Gray.copy(alpha = 0.5f),
            Color.White.copy(alpha = 1f),
            Color.Gray.copy(alpha = 0.5f),
            Color.Gray.copy(alpha = 0.3f)
        )
    }

    // Create the transition state
    val animatedTransition = rememberInfiniteTransition(label = "")

    // Animate the position of the gradient from left to right
    val translateAnimation = animatedTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1500f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1000,
                delayMillis = 2,
                easing = LinearEasing
            ),
            repeatMode = RepeatMode.Restart
        ), label = ""
    )

    // Keyed on the animated value, so a new brush is built each time the value changes during the
    // 0 to 1500 sweep.
    val brush = remember(translateAnimation.value) {
        // Start and end of the gradient
        val offset = Offset(x = translateAnimation.value - 500f, y = 0f)
        // The band is 500 wide and slants 270 down. For example, at a value of 800 it runs from
        // (300, 0) to (800, 270).
        val gradientEnd = Offset(x = translateAnimation.value, y = 270f)
        Brush.linearGradient(
            colors = shimmerColors,
            start = offset,
            end = gradientEnd
        )
    }

    // Apply the shimmer to the background
    return this.then(Modifier.background(brush = brush))
}
