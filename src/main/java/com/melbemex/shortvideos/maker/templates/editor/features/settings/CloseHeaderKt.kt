/*
 * Draws a header row 38 scaled units high: a back-arrow icon that calls the caller's close
 * callback, then the timeline title.
 */
@file:JvmName("CloseHeaderKt")

package com.melbemex.shortvideos.maker.templates.editor.features.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.melbemex.shortvideos.maker.templates.editor.R
import dimens.xDp
import dimens.xSp
import app.ui.theme.RegularFont as AppFontFamily
import app.ui.theme.appColors as Colors
import app.theme.ClickableTintedIcon

@Composable
fun CloseHeader(onCloseClick: () -> Unit) {
    // Items are vertically centred, and the 8-unit horizontal padding keeps the arrow off the
    // edge.
    Row(
        modifier = Modifier
            .height(38.xDp)
            .padding(horizontal = 8.xDp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {

        // The icon takes a plain number, so the scaled dp is unwrapped with .value before it is
        // passed.
        ClickableTintedIcon(
            iconRes = R.drawable.left_arrow, size = 20.xDp.value, tint = Colors.onSurfaceVariant
        ) {
            onCloseClick()
        }


        // Weight 1f lets the title take all the width left after the icon, keeping it left-aligned
        // next to the arrow.
        Text(
            text = stringResource(R.string.timeline),
            modifier = Modifier.weight(1f),
            color = Colors.onSurface,
            fontSize = 14.xSp,
            fontWeight = FontWeight.Medium,
            fontFamily = AppFontFamily
        )
    }
}
