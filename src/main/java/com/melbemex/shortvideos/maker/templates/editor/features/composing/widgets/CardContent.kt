/*
 * Shows one picture inside a Material card, filling all the space it is given, cropped and clipped
 * to rounded corners.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import dimens.scaledDp

@Composable
private fun CardContent(
    icon: Painter
) {
    Card {
                // Crop scales the image until it covers the bounds and cuts off the overflow; a
                // null contentDescription marks it as decorative for accessibility.
                Image(
                    painter = icon,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(scaledDp(4))),
                    contentScale = ContentScale.Crop
                )
    }
}
