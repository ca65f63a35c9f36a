/*
 * Draws a centered status block themed from AppTheme.themeStyle. It shows a 32-unit icon tinted
 * primary above centered primary text. When showRefresh is true, a rounded pill sits below them,
 * repeating the icon next to refreshLabel in the accent color and calling refreshRecord when
 * tapped. All sizes go through scaledDpInt and scaledSp.
 */
package app.preview

import com.melbemex.shortvideos.maker.templates.editor.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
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

/**
 * refreshLabel can default to a string resource because the default arguments of a composable
 * function are evaluated in composable context.
 */
@Composable
fun RecordHeader(
    modifier: Modifier,
    displayText: String,
    iconRes: Int,
    showRefresh: Boolean = true,
    refreshLabel: String = stringResource(R.string.refresh_label),
    refreshRecord: () -> Unit
){
    // The caller's modifier applies first. After full width and 6 of padding,
    // wrapContentSize(Alignment.Center) keeps the Column at its natural size and centers it in
    // that width.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(6.scaledDpInt)
            .wrapContentSize(Alignment.Center)
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription makes accessibility services skip the icon and rely on the
            // text below it.
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(32.scaledDpInt),
                colorFilter = ColorFilter.tint(
                    AppTheme.themeStyle.primaryColor,
                )
            )
            Text(
                text = displayText,
                color = AppTheme.themeStyle.primaryColor,
                fontSize = 14.scaledSp,
                textAlign = TextAlign.Center,
            )
            // With showRefresh false, neither the spacer nor the pill is composed, so
            // refreshRecord cannot be triggered from here.
            if (showRefresh) {
                Spacer(Modifier.height(20.scaledDpInt))
                // background comes before padding, so the rounded fill with radius 16 also covers
                // the 8 horizontal and 4 vertical padding around the icon and label.
                Row(
                    modifier = Modifier
                        .wrapContentSize()
                        .background(
                            AppTheme.themeStyle.secondaryColor,
                            RoundedCornerShape(16.scaledDpInt)
                        )
                        .padding(horizontal = 8.scaledDpInt, vertical = 4.scaledDpInt)
                        .clickable {
                            refreshRecord.invoke()
                        },
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Spacer(Modifier.width(8.scaledDpInt))
                    // Without a size modifier, this copy of iconRes renders at the painter's
                    // intrinsic size rather than the 32 used above.
                    Image(
                        painter = painterResource(iconRes),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(
                            AppTheme.themeStyle.accentColor,
                        )
                    )
                    Spacer(Modifier.width(8.scaledDpInt))
                    Text(
                        text = refreshLabel,
                        modifier = Modifier.wrapContentWidth(),
                        color = AppTheme.themeStyle.accentColor,
                        fontSize = 13.scaledSp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                    )
                    Spacer(Modifier.width(8.scaledDpInt))
                }
            }
        }
    }
}
