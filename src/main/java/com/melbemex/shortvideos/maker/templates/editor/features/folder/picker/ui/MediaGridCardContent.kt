/*
 * Wraps a thumbnail Painter and draws it filling its parent, clipped to rounded corners. Crop
 * scaling makes the picture cover the whole area without distortion, cutting off edges when aspect
 * ratios differ.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import dimens.sdp

internal class MediaGridCardContent(
    private val cardContent: Painter
) {
    // Thumbnail filling the whole card
    @Composable
    fun Content() {
        // clip precedes background in the chain, so the background is also drawn inside the
        // rounded shape.
        val modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(4.sdp))
            .background(Color.Transparent)
        // With a null contentDescription, accessibility services treat the thumbnail as
        // decorative.
        Image(
            painter = cardContent,
            contentDescription = null,
            modifier = modifier,
            contentScale = ContentScale.Crop
        )
    }

}
