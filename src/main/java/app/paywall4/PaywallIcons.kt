/*
 * Builds one feature row of the paywall list: a tinted leading icon, a title of up to two lines,
 * and two fixed trailing badges. TitleResIds and IconResIds are parallel six-entry lists paired by
 * position. A caller passes a title and its position, and the row uses the position to pick the
 * matching icon. Colours come from the current AppTheme style, and sizes go through scaledDp and
 * scaledSp.
 */
package app.paywall4

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme.AppTheme
import app.ui.theme.TextStyles
import dimens.scaledDp
import dimens.scaledSp
import com.melbemex.shortvideos.maker.templates.editor.R

/**
 * Titles in display order. Entry i belongs with IconResIds[i], so changing one list without the
 * other mismatches the icons or runs past the end.
 */
val TitleResIds = listOf(
    R.string.vbi_title_1,
    R.string.vbi_title_2,
    R.string.full_editor_access,
    R.string.missing_token_warning_msg,
    R.string.ai_vbi_title_5,
    R.string.cancel_anytime
)

/**
 * Icons matched by position to TitleResIds. Both lists hold six entries, so valid indexes run from
 * 0 to 5.
 */
val IconResIds = listOf(
    R.drawable.ic_resize_vbi,
    R.drawable.ic_cross_sign,
    R.drawable.ic_transparent_background_1,
    R.drawable.ic_background,
    R.drawable.ic_speaker_5,
    R.drawable.ic_circle_check
)

/**
 * index must be a valid position in IconResIds. titleRes is shown as given and is not looked up
 * from TitleResIds.
 */
@Composable
fun IconTextRow(titleRes: Int, index: Int) {
    Box(
        modifier = Modifier.wrapContentSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .padding(
                    start = scaledDp(4),
                    end = scaledDp(4)
                )
                .wrapContentSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Padding is applied after size, so it eats into the 32 box: 32 minus 8 on each side
            // leaves 16 of width for the accent-tinted drawable.
            Image(
                painter = painterResource(IconResIds[index]),
                contentDescription = "",
                modifier = Modifier
                    .size(scaledDp(32))
                    .padding(horizontal = scaledDp(8)),
                colorFilter = ColorFilter.tint(AppTheme.getThemeStyle().accent)
            )

            // weight(1f) gives the title whatever width the three fixed-size images leave.
            Text(
                text = stringResource(titleRes),
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f),
                color = AppTheme.getThemeStyle().secondaryText,
                fontSize = scaledSp(12),
                fontFamily = TextStyles.RegularFont,
                textAlign = TextAlign.Start,
                maxLines = 2
            )

            // Padding comes after size here too: 28 minus 6 and 8 leaves 14 of width.
            Image(
                painter = painterResource(R.drawable.ic_filled_start),
                contentDescription = "",
                modifier = Modifier
                    .size(scaledDp(28))
                    .padding(start = scaledDp(6), end = scaledDp(8)),
                colorFilter = ColorFilter.tint(AppTheme.getThemeStyle().primaryText)
            )

            // Only end padding is set, so 20 of the 28 width is drawn, tinted with the accent
            // colour like the leading icon.
            Image(
                painter = painterResource(R.drawable.ic_v1_tag_main),
                contentDescription = "",
                modifier = Modifier
                    .size(scaledDp(28))
                    .padding(end = scaledDp(8)),
                colorFilter = ColorFilter.tint(AppTheme.getThemeStyle().accent)
            )
        }
    }
}
