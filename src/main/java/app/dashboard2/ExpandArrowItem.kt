/*
 * Draws a trailing arrow cell for categories with more than five templates, handing its sideways
 * offset to an ArrowOffset object rather than an inline lambda; the icon bobs while expanded is
 * false and flips with a bold label when true.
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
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
fun LazyItemScope.ExpandArrowItem(
    state: DashboardCategory,
    expanded: MutableState<Boolean>
) {
    // The elvis return exits on null templates before the size check; five templates also return,
    // six reach the Row.
    if ((state.templates?.size ?: return) <= 5) return

    Row(
        modifier = Modifier.padding(start = scaledDp(8), end = scaledDp(16)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val transition = rememberInfiniteTransition(label = "arrow_anim")
        // Goes 0 to 10 and back, 600 ms each way, without end.
        val arrowOffset = transition.animateFloat(
            initialValue = 0f,
            targetValue = 10f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 600, easing = FastOutLinearInEasing),
                repeatMode = RepeatMode.Reverse
            ),
            label = "arrowOffsetX"
        )
        // While the animation State object stays the same, the ArrowOffset is reused; it reads
        // expanded and the offset value itself, so later changes still reach it without
        // rebuilding.
        val offsetBlock = remember(arrowOffset) { ArrowOffset(expanded, arrowOffset) }

        // offset(offsetBlock) uses the lambda form, so ArrowOffset runs at placement, e.g. an
        // animated 4.6 gives IntOffset(4, 0), and expanded gives 0.
        Image(
            painter = painterResource(2131231311),
            contentDescription = "",
            modifier = Modifier
                .offset(offsetBlock)
                .rotate(if (!expanded.value) 0f else 180f)
                .size(scaledDp(15)),
            colorFilter = ColorFilter.tint(AppTheme.colors.white)
        )

        // Reading expanded here makes the Row recompose and show the label once it turns true.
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
