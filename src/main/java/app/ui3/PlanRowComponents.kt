/*
 * Renders one row of a plan comparison table, either the header or a plan line. PlanRowContent
 * chooses by titleResId: 0 gives a caption with two column labels pushed right, and any other id
 * gives an icon, the plan title and two status icons. ComposableSingletons walks titleResIds and
 * passes each position as iconSectionIndex. So index 0 must stay the header, and iconResIds needs
 * at least as many entries as titleResIds.
 */
package app.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import dimens.scaledDpInt
import dimens.scaledSp
import app.ui.theme.AppTheme

@Suppress("VariableNaming")
object PlanRowComponents {
    // index 0 = header row, 1..6 = plans
    val titleResIds: List<Int> = listOf(
        0,
        R.string.PLAN_FREE,
        R.string.PLAN_5,
        R.string.PLAN_30,
        R.string.PLAN_UNLIMITED,
        R.string.PLAN_RETENTION_7_DAYS,
        R.string.PLAN_AD_FREE
    )
    /**
     * Entries are read by position, so entry n belongs to titleResIds entry n. The -1 at the
     * header position is never loaded, because the header branch draws no icon.
     */
    val iconResIds = listOf(
        -1, // header row
        R.drawable.ic_symbol_free,
        R.drawable.ic_symbol_bolt,
        R.drawable.ic_symbol_minus,
        R.drawable.ic_symbol_unlimited,
        R.drawable.ic_symbol_location,
        R.drawable.ic_symbol_ad_free
    )

    @Composable
    fun PlanRowContent(titleResId: Int, iconSectionIndex: Int) {
        Box(
            modifier = Modifier.wrapContentSize()
        ) {
            if (titleResId == 0) {
                // Header row: caption on the left, column labels on the right.
                Row(
                    modifier = Modifier
                        .padding(
                            start = 4.scaledDpInt,
                            end = 4.scaledDpInt,
                            bottom = 2.scaledDpInt,
                            top = 2.scaledDpInt
                        )
                        .wrapContentSize(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.CAPTION_PLANS),
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(
                                top = 3.scaledDpInt,
                                bottom = 3.scaledDpInt,
                                start = 12.scaledDpInt
                            ),
                        color = AppTheme.getThemeStyle().textPrimary,
                        fontSize = 12.scaledSp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 12.scaledSp,
                        maxLines = 1
                    )
                    // The weighted spacer takes all free width, which keeps the caption at the
                    // start and pushes both labels to the end of the row.
                    Spacer(modifier = Modifier.weight(1f))
                    Text(
                        text = stringResource(R.string.LABEL_WEAK),
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(3.scaledDpInt),
                        color = AppTheme.getThemeStyle().textSecondary,
                        fontSize = 9.scaledSp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center
                    )
                    Text(
                        text = stringResource(R.string.LABEL_WATERMARK),
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(3.scaledDpInt),
                        color = AppTheme.getThemeStyle().textSecondary,
                        fontSize = 9.scaledSp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center
                    )
                }
            } else {
                Row(
                    modifier = Modifier
                        .padding(bottom = 2.scaledDpInt, start = 4.scaledDpInt, end = 4.scaledDpInt)
                        .wrapContentSize(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Size comes before padding here, so the icon takes 34 units overall but draws
                    // in 18 after 8 units on each side.
                    Image(
                        painter = painterResource(iconResIds[iconSectionIndex]),
                        contentDescription = "",
                        modifier = Modifier
                            .size(34.scaledDpInt)
                            .padding(horizontal = 8.scaledDpInt),
                        colorFilter = ColorFilter.tint(AppTheme.getThemeStyle().iconTint)
                    )
                    // Weight makes the title take the width left after the fixed-size icons are
                    // measured, and longer titles wrap to at most two lines.
                    Text(
                        text = stringResource(titleResId),
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        color = AppTheme.getThemeStyle().textPrimary,
                        fontSize = 12.scaledSp,
                        textAlign = TextAlign.Start,
                        maxLines = 2
                    )

                    // Padding comes before size here, so this check draws at a full 24 units
                    // inside a 40-unit-wide slot. It appears on every plan row.
                    val boldCheckIcon = painterResource(R.drawable.ic_symbol_check)
                    Image(painter = boldCheckIcon,
                          contentDescription = "",
                          modifier = Modifier
                              .padding(horizontal = 8.scaledDpInt)
                              .size(24.scaledDpInt),
                          colorFilter = ColorFilter.tint(AppTheme.getThemeStyle().iconTint))

                    // Only sections 1 to 3 get the check icon in the last column
                    val lastColumnIcon = if (iconSectionIndex != 1 && iconSectionIndex != 2 && iconSectionIndex != 3)
                        R.drawable.ic_symbol_close else R.drawable.ic_symbol_check
                    // For example, index 2 (PLAN_5) gets ic_symbol_check, while index 5
                    // (PLAN_RETENTION_7_DAYS) gets ic_symbol_close. Indices 4 to 6 and any index
                    // outside 1 to 3 get ic_symbol_close.
                    Image(painter = painterResource(lastColumnIcon),
                          contentDescription = "",
                          modifier = Modifier
                              .padding(end = 8.scaledDpInt)
                              .size(24.scaledDpInt),
                          colorFilter = ColorFilter.tint(AppTheme.getThemeStyle().iconTint))
                }
            }
        }
    }
}
