/*
 * A fixed 60 × 24 scaled-dp pill in the primary colour with 14 dp rounded corners. It centers a
 * medium-weight label taken from a string resource, R.string.done by default. Clicks go through
 * debouncedClickable to onDoneClick.
 */
package app.animation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.melbemex.shortvideos.maker.templates.editor.R
import app.compose.lambdas.debouncedClickable
import dimens.scaledDp
import dimens.scaledSp
import app.ui.theme.appColors

@Composable
internal fun DoneBar(
    modifier: Modifier,
    textResId: Int = R.string.done,
    onDoneClick: () -> Unit
) {
    val verticalPadding = scaledDp(1)
    // Padding comes before background and size, so it stays outside the pill; the clickable comes
    // last and covers only the 60 × 24 area.
    Box(
        modifier = modifier
            .padding(horizontal = scaledDp(4), vertical = verticalPadding)
            .background(appColors.primary, RoundedCornerShape(scaledDp(14)))
            .width(scaledDp(60))
            .height(scaledDp(24))
            .debouncedClickable(onClick = onDoneClick),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(textResId),
            color = appColors.onPrimary,
            fontSize = scaledSp(12),
            fontWeight = FontWeight.Medium
        )
    }
}
