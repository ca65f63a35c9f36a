/*
 * Builds the paywall heading from the config's topHeaderText, or from a string resource when the
 * config or that text is null. The text is split on newlines, and the first line becomes a bold
 * title. The second line is split on spaces, so its first word stands alone and the remaining
 * words sit uppercased on a rounded gradient badge. Fixed spacers go before and after the whole
 * block.
 */
package paywall.coins

import com.melbemex.shortvideos.maker.templates.editor.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import dimens.scaledDp as responsiveDp
import dimens.scaledSp as responsiveSp
import app.compose.lambdas.VerticalSpacer
import app.inapp.models.PaywallMainConfig
import app.ui.theme.AppTheme
import java.util.Locale

// Jetpack Compose LazyListScope item content lambda — first heading line, then the first word of
// the second line next to the remaining words on a gradient badge.
internal fun HeaderItemContent(
    data: PaywallMainConfig?,
): @Composable LazyItemScope.() -> Unit = {
    VerticalSpacer(responsiveDp(8))
    val allHeadings = (data?.topHeaderText ?: stringResource(R.string.header_default)).split("\n")
    val firstLine = allHeadings.getOrNull(0)?.trim() ?: ""
    val secondLine = allHeadings.getOrNull(1)?.trim() ?: ""
    val words = secondLine.split(" ")
    val boldWord = words.firstOrNull() ?: ""
    val remainingWords = words.drop(1).joinToString(" ")

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
    ) {
        // Lines past the second are ignored. If the text has no newline, the second line, the bold
        // word and the badge text are all empty strings.
        Text(
            firstLine, color =
            AppTheme.colors().textColor, fontSize =
            responsiveSp(17), fontWeight =
            FontWeight.Bold
        )
        Spacer(Modifier.height(responsiveDp(3)))
        // Example: "Go Pro\nUnlock all features" gives the title "Go Pro", the word "Unlock" here,
        // and "ALL FEATURES" on the badge.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically, modifier = Modifier
        ) {
            Text(
                boldWord, color =
                AppTheme.colors().textColor, fontSize =
                responsiveSp(15), fontWeight =
                FontWeight.Bold
            )
            Spacer(Modifier.width(responsiveDp(4)))
            // RoundedCornerShape(50) is a percentage, so the badge ends are fully round. The
            // gradient runs left to right across the three colors.
            Box(
                modifier = Modifier
                    .background(
                        Brush.horizontalGradient(
                            listOf(
                                Color(4294934340),
                                Color(4294913356),
                                Color(4290773167)
                            )
                        ),
                        RoundedCornerShape(50)
                    )
                    .padding(horizontal = responsiveDp(10), vertical = responsiveDp(4))
            ) {
                // Locale.ROOT keeps uppercasing the same whatever the device language. Repeated
                // spaces in the second line survive as empty words, so "a  b c" puts " B C" on the
                // badge.
                Text(
                    remainingWords.uppercase(Locale.ROOT), color =
                    Color.White, fontSize =
                    responsiveSp(14), fontWeight =
                    FontWeight.Bold
                )
            }
        }
    }
    VerticalSpacer(responsiveDp(20))
}
