/*
 * Draws the trailing arrow cell of a template row for categories with more than five templates.
 * The icon bobs sideways forever, and when the caller-owned expanded flag turns true the bob is
 * pinned to zero, the icon turns half round and a bold label follows it.
 */
package app.dashboard2

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import app.talnedor.processors.scaledDp
import app.talnedor.processors.scaledSp
import app.ui.theme.AppTheme
import editor.models.DashboardCategory
import androidx.compose.ui.text.font.FontWeight

/**
 * Arrow item shown after the row when the category has more than 5 templates.
 * While collapsed the arrow nudges sideways; when expanded it is flipped and a label is shown.
 */
@Composable
fun LazyItemScope.CollapsibleArrowItem(
    state: DashboardCategory,
    expanded: MutableState<Boolean>
) {
    // Null templates end here with nothing emitted; a list of exactly five also returns, and six
    // or more reaches the Row.
    val itemCount = state.templates?.size ?: return
    if (itemCount <= 5) return

    Row(
        modifier = Modifier.padding(start = scaledDp(8), end = scaledDp(16)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val transition = rememberInfiniteTransition(label = "arrow_anim")
        // Runs 0 to 10 in 600 ms, then back in 600 ms, so a full bob lasts 1200 ms and never
        // stops.
        val arrowOffset = transition.animateFloat(
            initialValue = 0f,
            targetValue = 10f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 600, easing = FastOutLinearInEasing),
                repeatMode = RepeatMode.Reverse
            ),
            label = "arrowOffsetX"
        )

        // The offset lambda reads the animated value at placement time, so each frame moves the
        // icon without recomposing; toInt truncates, e.g. 7.8 gives 7 pixels, and while expanded
        // the offset stays 0 although the transition keeps running.
        Image(
            painter = painterResource(2131231311),
            contentDescription = "",
            modifier = Modifier
                .offset { IntOffset(if (!expanded.value) arrowOffset.value.toInt() else 0, 0) }
                .rotate(if (!expanded.value) 0f else 180f)
                .size(scaledDp(15)),
            colorFilter = ColorFilter.tint(AppTheme.colors.white)
        )

        // Reading expanded here recomposes the Row whenever it changes.
        if (expanded.value) {
            Text(
                text = stringResource(2131952762),
                modifier = Modifier.padding(start = scaledDp(2)),
                color = AppTheme.colors.white,
                fontSize = scaledSp(8),
                fontWeight = FontWeight.Bold
            )
        }
    }
}
