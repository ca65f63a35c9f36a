/*
 * Draws the "No more items" end marker for a lazy grid as a square cell with the text centred in
 * it. The holder object wraps it as ready-made grid item content.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dimens.scaledDp
import app.ui.theme.AppTheme

class NoMoreItemsFooter {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        // aspectRatio(1f) makes the cell's height equal the width the grid gives it, and the 2.dp
        // padding is applied outside that square.
        val layoutModifier = Modifier.padding(2.dp).aspectRatio(1f)
        Box(modifier = layoutModifier, contentAlignment = Alignment.Center) {
            val textStyle = MaterialTheme.typography.bodySmall
            // The text style comes from MaterialTheme, but the colour comes from AppTheme, so both
            // themes affect how the footer looks.
            val textColor = AppTheme.colors().textPrimary
            Text(
                "No more items",
                Modifier.padding(scaledDp(4)),
                color = textColor,
                style = textStyle
            )
        }
    }
}
