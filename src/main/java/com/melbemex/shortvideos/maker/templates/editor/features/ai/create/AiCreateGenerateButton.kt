/*
 * Draws the full-width generate button used on the AI create screen. A background layer is stacked
 * under a label and a badge, and the caller picks what they show: isEnabled chooses the background
 * and the badge colours, and isAdMode chooses between an ad badge and a coin-cost badge. The
 * button does no work of its own; every tap is forwarded to onGenerateClick.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.create

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import dimens.scaledDpInt
import app.talnedor.processors.scaledSpInt
import app.compose.lambdas.debouncedClickable
import app.ui.theme.ColorPalette
import app.ui.theme.TextStyles
import app.ui.theme.appColors
import com.melbemex.shortvideos.maker.templates.editor.R

@Composable
fun GenerateCoinsButton(
    isEnabled: Boolean,
    coinsRequired: String,
    isAdMode: Boolean,
    onGenerateClick: () -> Unit
) {
    // The padding comes before the clickable modifier, so this 8-unit margin is outside the tap
    // target and touches there do nothing.
    val outerPadding = scaledDpInt(8)

    // The Box layers its children in order, so the background drawn first sits under the Row.
    // Center alignment keeps the label and badge in the middle at any width.
    Box(
        modifier = Modifier
            .padding(outerPadding)
            .fillMaxWidth()
            .debouncedClickable(onClick = onGenerateClick)
            .height(scaledDpInt(40)),
        contentAlignment = Alignment.Center
    ) {
        // isEnabled only changes how the button looks here. Clicks reach onGenerateClick in both
        // states. When disabled, the drawable is stretched with FillBounds to the full width and
        // 40-unit height, ignoring its aspect ratio.
        if (!isEnabled) {
            Image(
                painter = painterResource(R.drawable.sword_wings),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )
        } else {
            // A corner radius of 20 on a height of 40 is half the height, so this background
            // renders as a fully rounded pill.
            Box(
                modifier = Modifier
                    .background(appColors().buttonBackground, RoundedCornerShape(scaledDpInt(20)))
                    .fillMaxWidth()
                    .height(scaledDpInt(40))
            )
        }

        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // In ad mode the label is a fixed literal. Otherwise it comes from string resources.
            val label = if (isAdMode) "Watch Ad" else stringResource(R.string.generate)
            Text(
                text = label,
                color = ColorPalette.Primary,
                fontSize = scaledSpInt(13),
                fontWeight = FontWeight.SemiBold,
                fontFamily = TextStyles.fontFamily
            )
            // Both badge branches share one layout, and only the icon and text differ, so a change
            // to one usually needs the same change in the other.
            if (isAdMode) {
                // Modifier order matters here: the first horizontal padding of 6 sits outside the
                // background as a gap after the label, and the second 6 sits inside it as room
                // around the icon and text. A radius of 12 on height 24 makes the badge a pill.
                Row(
                    modifier = Modifier
                        .height(scaledDpInt(24))
                        .padding(horizontal = scaledDpInt(6))
                        .background(
                            if (isEnabled) appColors().badgeBackground else ColorPalette.Secondary,
                            RoundedCornerShape(scaledDpInt(12))
                        )
                        .padding(horizontal = scaledDpInt(6)),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_ad),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = scaledDpInt(6))
                            .size(scaledDpInt(12)),
                        colorFilter = ColorFilter.tint(
                            if (isEnabled) appColors().badgeContent else ColorPalette.Primary
                        )
                    )
                    Text(
                        text = "Ad",
                        color = if (isEnabled) appColors().badgeContent else ColorPalette.Primary,
                        fontSize = scaledSpInt(11),
                        fontWeight = FontWeight.Medium,
                        fontFamily = TextStyles.fontFamily
                    )
                }
            } else {
                // This cost badge shows coinsRequired exactly as passed, with no number
                // formatting.
                Row(
                    modifier = Modifier
                        .height(scaledDpInt(24))
                        .padding(horizontal = scaledDpInt(6))
                        .background(
                            if (isEnabled) appColors().badgeBackground else ColorPalette.Secondary,
                            RoundedCornerShape(scaledDpInt(12))
                        )
                        .padding(horizontal = scaledDpInt(6)),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_coin),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = scaledDpInt(6))
                            .size(scaledDpInt(12)),
                        colorFilter = ColorFilter.tint(
                            if (isEnabled) appColors().badgeContent else ColorPalette.Primary
                        )
                    )
                    Text(
                        text = coinsRequired,
                        color = if (isEnabled) appColors().badgeContent else ColorPalette.Primary,
                        fontSize = scaledSpInt(11),
                        fontWeight = FontWeight.Medium,
                        fontFamily = TextStyles.fontFamily
                    )
                }
            }
        }
    }
}
