/*
 * Draws the header item of the interests list: bold, full-width select_interests text in the
 * theme's secondary colour, between an 8 and a 12 scaled-dp spacer.
 */
package app.onboarding.interests

import com.melbemex.shortvideos.maker.templates.editor.R
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.talnedor.processors.scaledDpInt
import app.talnedor.processors.scaledSp
import app.compose.lambdas.VerticalSpacer
import app.ui.theme.AppTheme
import app.ui.theme.TextStyles
import androidx.compose.material.Text

// Header shown above the list of interests.
@Composable
internal fun LazyItemScope.itemContent(): Unit {
    VerticalSpacer(height = scaledDpInt(dp = 8))
    // A 17sp line height sits only 1sp above the 16sp font size, so wrapped title lines stay
    // tight.
    Text(
        text = stringResource(id = R.string.select_interests),
        modifier = Modifier.fillMaxWidth(),
        color = AppTheme.themeStyle.secondaryText,
        fontSize = scaledSp(sp = 16),
        fontWeight = FontWeight.Bold,
        fontFamily = TextStyles.RegularFont,
        lineHeight = scaledSp(sp = 17)
    )
    // The gap below is 12 against 8 above, which sets the title a little further from the first
    // option row than from the top.
    VerticalSpacer(height = scaledDpInt(dp = 12))
}
