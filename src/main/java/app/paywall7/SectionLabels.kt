/*
 * Supplies the short feature labels shown near the top of the paywall list, each a star icon
 * followed by white text. The order of labelResIds is the display order, because the list builder
 * turns each id into one SectionLabel item.
 */
package app.paywall7

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme.ColorPalette
import app.ui.theme.TextStyles
import dimens.scaledDpInt
import dimens.scaledSp

/**
 * Holds four string resource ids; adding or removing an id adds or removes a label row.
 */
internal val labelResIds: List<Int> = listOf(
    app.pd.R.string.stringFile_12,
    app.pd.R.string.stringFile_10,
    app.pd.R.string.all,
    app.pd.R.string.error_something_went_wrong
)

@Composable
internal fun SectionLabel(labelResId: Int) {
    // The fixed width means long labels wrap inside 210 dp instead of spanning the whole list.
    Box(
        modifier = Modifier
            .wrapContentHeight()
            .width(scaledDpInt(210))
    ) {
        Row(
            modifier = Modifier
                .padding(scaledDpInt(2))
                .wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter =  painterResource(app.pd.R.drawable.premium_stars),
                contentDescription = "",
                modifier = Modifier.padding(horizontal = scaledDpInt(4))
            )
            // Weight with fill = false lets the text use at most the width left after the icon
            // without being stretched to it, so long labels wrap within the row.
            Text(
                text = stringResource(labelResId),
                modifier = Modifier.fillMaxSize().weight(1f, fill = false),
                color = ColorPalette.White,
                fontSize = scaledSp(12),
                fontWeight = FontWeight.SemiBold,
                fontFamily = TextStyles.RegularFont,
                textAlign = TextAlign.Start
            )
        }
    }
}
