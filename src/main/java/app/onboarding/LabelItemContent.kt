/*
 * Draws a bold, full-width text label from the label_or string resource between two vertical
 * spacers, as content for a lazy list item. Each size goes through scaledDp or scaledSp rather
 * than raw dp or sp values.
 */
package app.onboarding

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.R
import app.talnedor.processors.scaledDp
import app.talnedor.processors.scaledSp
import app.compose.lambdas.VerticalSpacer
import app.ui.theme.AppTheme
import app.ui.theme.TextStyles

@Composable
fun LazyItemScope.LabelItemContent() {
    VerticalSpacer(scaledDp(8))
    // Arguments by position are text, modifier, theme text colour and font size 16. The line
    // height of 17 is set just above the font size.
    Text(
        stringResource(R.string.label_or),
        Modifier.fillMaxWidth(),
        AppTheme.colors().textColor,
        scaledSp(16),
        fontWeight = FontWeight.Bold,
        fontFamily = TextStyles.RegularFont,
        lineHeight = scaledSp(17),
    )
    VerticalSpacer(scaledDp(8))
}
