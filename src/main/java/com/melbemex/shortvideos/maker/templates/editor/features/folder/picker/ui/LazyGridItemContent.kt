/*
 * Shows an accent-coloured circular progress spinner centred in a full-size box; MediaGridContent
 * places it as the loading cell of the grid.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTheme

@Composable
fun LazyGridItemContent(modifier: Modifier) {
    Box(
        modifier = modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The caller's modifier is applied here as well as to the box, so any size or padding it
        // carries acts on both.
        CircularProgressIndicator(
            modifier = modifier
                .align(Alignment.Center)
                .padding(12.dp),
            color = AppTheme.themeStyle.accent
        )
    }
}
