/*
 * Lays out a full-width tappable header row: a leading icon from iconRes, then a column with the
 * title on the left and an optional subtitle plus a fixed drawable on the right. Tapping anywhere
 * in the row calls onCloseClick through debouncedClickable. The 10-unit spacers above and below
 * the text set the bar's height.
 */
package app.preview

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import dimens.scaledDpInt
import dimens.scaledSp
import app.compose.lambdas.HorizontalSpacer
import app.compose.lambdas.VerticalSpacer
import app.compose.lambdas.debouncedClickable
import app.ui.theme.AppTheme
import app.theme.IconWithAlignment

@Composable
fun TitleBar(
    iconRes: Int, title: String, subtitle: String? = null, onCloseClick: () -> Unit
) {
    // debouncedClickable sits on the full-width row, so the tap target covers the icon and spacers
    // as well as the text.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .debouncedClickable {
                onCloseClick.invoke()
            }
            .wrapContentHeight()
    ) {
        HorizontalSpacer(6.scaledDpInt)
        IconWithAlignment(iconRes, 18.scaledDpInt.value)
        HorizontalSpacer(6.scaledDpInt)

        Column {
            VerticalSpacer(10.scaledDpInt)

            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the title all the width left after the trailing group is
                // measured, which pushes the subtitle and drawable to the end of the bar.
                Text(
                    text = title,
                    color = AppTheme.themeStyle.secondaryColor,
                    fontSize = 12.scaledSp,
                    fontWeight = FontWeight.Medium,
                    modifier = Modifier
                        .weight(1f)
                        .alignByBaseline()
                )

                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A null subtitle composes nothing here, leaving only the trailing drawable.
                    subtitle?.let {
                        Text(
                            text = subtitle,
                            color = AppTheme.themeStyle.primaryColor,
                            fontSize = 10.scaledSp,
                            fontWeight = FontWeight.Medium,
                            modifier = Modifier
                                .padding(horizontal = 2.scaledDpInt)
                                .alignByBaseline()
                        )
                    }
                    // size(20) comes before padding(horizontal = 2), so the drawing area shrinks
                    // to 16 by 20, and CenterEnd places the drawable against its right edge.
                    Image(
                        painter = painterResource(R.drawable.transparent_drawer_bg),
                        contentDescription = null,
                        modifier = Modifier
                            .size(20.scaledDpInt)
                            .padding(horizontal = 2.scaledDpInt),
                        alignment = Alignment.CenterEnd
                    )
                }
            }

            VerticalSpacer(10.scaledDpInt)
        }
    }
}
